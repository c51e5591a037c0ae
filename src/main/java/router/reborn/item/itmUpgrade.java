// Base of the upgrade items: installs its routerTile upgrade once, the way itmBandwidth installs bandwidth.
package router.reborn.item;

import java.util.function.Consumer;
import java.util.function.Predicate;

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

public class itmUpgrade
  extends Item
{
  private final String upgrade;
  /**
   * Tells whether the router already has this upgrade; it is checked before installing, so a
   * second item is refused and not used up.
   */
  private final Predicate<routerTile> installed;
  /**
   * Sets the router's upgrade flag; each subclass passes a lambda that writes one routerTile
   * field.
   */
  private final Consumer<routerTile> install;
  
  public itmUpgrade(String upgrade, Predicate<routerTile> installed, Consumer<routerTile> install)
  {
    func_77637_a(RouterReborn.ueTab);
    // The unlocalized name is the upgrade name followed by "upgrade", for example "eject" becomes
    // "ejectupgrade".
    func_77655_b(upgrade + "upgrade");
    this.field_77777_bU = 16;
    this.upgrade = upgrade;
    this.installed = installed;
    this.install = install;
  }
  
  public void RegisterRenderer(String Name)
  {
    Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(this, 0, new ModelResourceLocation("routerreborn:" + Name, "inventory"));
  }
  
  public boolean func_180614_a(ItemStack item, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    TileEntity tileEntity = world.func_175625_s(pos);
    if (!(tileEntity instanceof routerTile)) {
      return false;
    }
    routerTile router = (routerTile)tileEntity;
    // done is true only when the upgrade was missing; then the flag is set, the block and tile are
    // updated, and one item is taken from the stack.
    boolean done = !this.installed.test(router);
    if (done)
    {
      this.install.accept(router);
      world.func_175689_h(pos);
      router.func_70296_d();
      item.field_77994_a -= 1;
    }
    // The chat key is built from the upgrade name, for example "msg.eject_installed.txt" or
    // "msg.eject_error.txt", and is sent only from the server side.
    if (!world.field_72995_K) {
      player.func_145747_a(new ChatComponentTranslation("msg." + this.upgrade + (done ? "_installed.txt" : "_error.txt"), new Object[0]));
    }
    // Any router hit counts as handled, even when the upgrade was already there.
    return true;
  }
}
