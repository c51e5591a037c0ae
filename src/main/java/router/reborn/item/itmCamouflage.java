/*
 * A two-step camouflage tool. Right-clicking an ordinary block saves an ItemStack of it in the
 * item's NBT under "cammo". Right-clicking a tile that implements ICammo then toggles that tile's
 * camouflage: it applies the saved block if none is set, and clears it otherwise. Everything
 * happens only where field_72995_K is false, and the method returns true only when it toggles.
 */
package router.reborn.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import router.reborn.RouterReborn;
import router.reborn.tileentity.ICammo;

public class itmCamouflage
  extends Item
{
  public itmCamouflage()
  {
    func_77637_a(RouterReborn.ueTab);
    func_77655_b("camouflageupgrade");
    this.field_77777_bU = 1;
  }
  
  public void RegisterRenderer(String Name)
  {
    Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(this, 0, new ModelResourceLocation("routerreborn:" + Name, "inventory"));
  }
  
  public boolean func_180614_a(ItemStack item, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    if (world.field_72995_K) {
      return false;
    }
    TileEntity te = world.func_175625_s(pos);
    if ((te instanceof ICammo))
    {
      ICammo cammo = (ICammo)te;
      // A stack with no tag does nothing and sends no message.
      if (item.func_77978_p() == null) {
        return false;
      }
      if (item.func_77978_p().func_74764_b("cammo"))
      {
        NBTBase cammoTag = item.func_77978_p().func_74781_a("cammo");
        // The saved block stays on the item after it is applied, so using the item again clears
        // the camouflage rather than reapplying it.
        if (cammo.getCammo() == null)
        {
          cammo.setCammo(ItemStack.func_77949_a((NBTTagCompound)cammoTag), player);
          return true;
        }
        cammo.setCammo(null, player);
        return true;
      }
      player.func_145747_a(new ChatComponentText("Err: §4No block loaded!"));
    }
    else
    {
      Block blk = world.func_180495_p(pos).func_177230_c();
      if (blk != null)
      {
        // Only blocks whose func_149645_b is 0, 3 or 31 and that are not tile entity providers are
        // accepted.
        if (((blk.func_149645_b() == 0) || (blk.func_149645_b() == 3) || (blk.func_149645_b() == 31)) && (!(blk instanceof ITileEntityProvider)))
        {
          // The saved stack uses the metadata returned by the block's func_176222_j at that
          // position.
          ItemStack stack = new ItemStack(blk, 1, blk.func_176222_j(world, pos));
          NBTTagCompound tag = new NBTTagCompound();
          stack.func_77955_b(tag);
          // Creates the item's tag when it is missing, so the put below has a compound to write
          // into.
          if (item.func_77978_p() == null)
          {
            NBTTagCompound itemTag = new NBTTagCompound();
            item.func_77955_b(itemTag);
            item.func_77982_d(itemTag);
          }
          // Saving a new block replaces any earlier one.
          item.func_77978_p().func_74782_a("cammo", tag);
          player.func_145747_a(new ChatComponentTranslation("Loaded: §a" + stack.func_82833_r(), new Object[0]));
        }
        else
        {
          player.func_145747_a(new ChatComponentTranslation("Err: §4Not a valid block!", new Object[0]));
        }
      }
    }
    return false;
  }
  
  public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced)
  {
    // Adding a tooltip also attaches an empty tag to a stack that has none.
    if (stack.func_77978_p() == null) {
      stack.func_77982_d(new NBTTagCompound());
    }
    if (stack.func_77978_p().func_74764_b("cammo"))
    {
      tooltip.add("Block Loaded: §a" + ItemStack.func_77949_a((NBTTagCompound)stack.func_77978_p().func_74781_a("cammo")).func_82833_r());
      tooltip.add("Can be used on routers");
    }
    else
    {
      tooltip.add("Right click on a block to load a texture.");
    }
  }
}
