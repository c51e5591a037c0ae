/*
 * An upgrade item that, when used on a router tile, sets that router's upgBandwidth flag and
 * consumes one item. A router that already has the flag gets an error message and the stack is not
 * touched. Any other target returns false so normal use continues. Chat messages are sent only
 * where field_72995_K is false.
 */
package router.reborn.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import router.reborn.RouterReborn;
import router.reborn.tileentity.routerTile;

public class itmBandwidth
  extends Item
{
  public itmBandwidth()
  {
    func_77637_a(RouterReborn.ueTab);
    func_77655_b("bandwidthupgrade");
    // Up to 16 upgrades fit in one stack.
    this.field_77777_bU = 16;
  }
  
  public void RegisterRenderer(String Name)
  {
    Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(this, 0, new ModelResourceLocation("routerreborn:" + Name, "inventory"));
  }
  
  public boolean func_180614_a(ItemStack item, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    TileEntity tileEntity = world.func_175625_s(pos);
    if ((tileEntity instanceof routerTile))
    {
      routerTile router = (routerTile)tileEntity;
      if (!router.upgBandwidth)
      {
        router.upgBandwidth = true;
        // Marks the block for update and the tile as changed, so the new flag is re-sent and
        // saved.
        world.func_175689_h(pos);
        router.func_70296_d();
        // The count drops on every call with no side check, not just where the message is sent.
        item.field_77994_a -= 1;
        if (!world.field_72995_K) {
          player.func_145747_a(new ChatComponentTranslation("msg.bandwidth_installed.txt", new Object[0]));
        }
      }
      else
      {
        if (!world.field_72995_K) {
          player.func_145747_a(new ChatComponentTranslation("msg.bandwidth_error.txt", new Object[0]));
        }
        return true;
      }
    }
    else
    {
      return false;
    }
    return true;
  }
}
