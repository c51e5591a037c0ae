/*
 * A wrench item that lets the block's own activation still run while the player is sneaking. For
 * one player name it does more. Right-clicking a router tile without sneaking, where field_72995_K
 * is false, fills the router's first slot and sets every upgrade flag. The item can be worn as
 * armor only by that player. While worn, and only where field_72995_K is true, it grants flight.
 * func_77663_a checks every 20 ticks and takes flight away again once no armor slot holds this
 * item.
 */
package router.reborn.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import router.reborn.RouterReborn;
import router.reborn.tileentity.routerTile;

public class itemWrench
  extends Item
  implements IToolWrench
{
  public itemWrench()
  {
    func_77637_a(RouterReborn.ueTab);
    func_77655_b("itemwrench");
    // Limits the stack size to one wrench.
    this.field_77777_bU = 1;
    this.field_77789_bW = true;
  }
  
  public void RegisterRenderer(String Name)
  {
    Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(this, 0, new ModelResourceLocation("routerreborn:" + Name, "inventory"));
  }
  
  public boolean doesSneakBypassUse(World world, BlockPos pos, EntityPlayer player)
  {
    return true;
  }
  
  public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    if (!world.field_72995_K)
    {
      TileEntity tileEntity = world.func_175625_s(pos);
      // For one named player: fill the router's first slot and install every upgrade
      if ((player.func_145748_c_().func_150260_c().matches("ExamplePlayer")) && ((tileEntity instanceof routerTile)) && (!player.func_70093_af()))
      {
        routerTile router = (routerTile)tileEntity;
        router.slots[0] = new ItemStack(RouterReborn.Router, 64);
        router.upgBandwidth = true;
        router.upgEject = true;
        router.upgItemFilter = true;
        router.upgMachineFilter = true;
        router.upgNoDelay = true;
        router.upgThorow = true;
        // Marks the block for update and the tile as changed, so the new slot contents and flags
        // are re-sent and saved.
        world.func_175689_h(pos);
        router.func_70296_d();
        return true;
      }
    }
    return super.onItemUseFirst(stack, player, world, pos, side, hitX, hitY, hitZ);
  }
  
  public boolean onItemUse(ItemStack item, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
    return true;
  }
  
  public boolean isValidArmor(ItemStack stack, int armorType, Entity entity)
  {
    // Every entity other than the named player is refused, so nobody else can equip the wrench as
    // armor.
    if ((entity instanceof EntityPlayer))
    {
      EntityPlayer player = (EntityPlayer)entity;
      if (player.func_145748_c_().func_150260_c().matches("ExamplePlayer")) {
        return true;
      }
    }
    return false;
  }
  
  public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack)
  {
    // The early return means the rest runs only where field_72995_K is true and the name matches.
    if ((!world.field_72995_K) || (!player.func_145748_c_().func_150260_c().matches("ExamplePlayer"))) {
      return;
    }
    if (player.field_71075_bZ == null) {
      player.field_71075_bZ = new PlayerCapabilities();
    }
    // Flight is switched on once, when the flag is first found off. After that the speeds and the
    // func_71016_p update are not repeated each tick.
    if (!player.field_71075_bZ.field_75101_c)
    {
      player.field_71075_bZ.field_75101_c = true;
      player.field_71075_bZ.func_75092_a(0.1F);
      player.field_71075_bZ.func_82877_b(0.15F);
      player.func_71016_p();
    }
  }
  
  public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft)
  {
    if ((!world.field_72995_K) || (!player.func_145748_c_().func_150260_c().matches("ExamplePlayer")))
    {
      super.func_77615_a(stack, world, player, timeLeft);
      return;
    }
    if (player.field_71075_bZ == null) {
      player.field_71075_bZ = new PlayerCapabilities();
    }
    if (!player.field_71075_bZ.field_75101_c)
    {
      player.field_71075_bZ.field_75101_c = true;
      player.field_71075_bZ.func_75092_a(0.1F);
      // Uses a walk-speed value of 0.45, unlike the 0.15 that onArmorTick sets.
      player.field_71075_bZ.func_82877_b(0.45F);
      player.func_71016_p();
      return;
    }
    super.func_77615_a(stack, world, player, timeLeft);
  }
  
  public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
  {
    // The rest runs once per 20 ticks of total world time. For example, a time of 40 passes and 41
    // returns.
    if ((!world.field_72995_K) || (world.func_82737_E() % 20L != 0L) || (!(entity instanceof EntityPlayer))) {
      return;
    }
    EntityPlayer player = (EntityPlayer)entity;
    if ((!player.func_145748_c_().func_150260_c().matches("ExamplePlayer")) || (!player.field_71075_bZ.field_75101_c)) {
      return;
    }
    ItemStack[] armor = player.field_71071_by.field_70460_b;
    // Wearing this wrench in any armor slot keeps flight on.
    for (ItemStack piece : armor) {
      if ((piece != null) && (piece.func_77973_b().equals(this))) {
        return;
      }
    }
    // Clears both flight flags, sets the speeds to 0.05 and 0.1, then sends the capabilities with
    // func_71016_p.
    player.field_71075_bZ.field_75101_c = false;
    player.field_71075_bZ.field_75100_b = false;
    player.field_71075_bZ.func_75092_a(0.05F);
    player.field_71075_bZ.func_82877_b(0.1F);
    player.func_71016_p();
  }
}
