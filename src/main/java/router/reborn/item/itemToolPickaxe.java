/*
 * Combines pickaxe, axe and shovel roles in one tool and keeps a mining mode in the stack's NBT
 * under "pickaxemode": 0 is single block, 1 is 3x3 and 2 is 5x5. Sneak-right-click on the server
 * cycles the mode and saves it. onBlockStartBreak reads the mode back into the instance field
 * currentMode and breaks a flat square around the target, in the plane of the face the player is
 * looking at. Without sneaking, right-click can place a torch from the inventory when
 * cfg.pickaxecanplacetorches is set. currentMode is shared by every stack of this item, so each
 * method that needs a stack's mode reloads it from NBT first.
 */
package router.reborn.item;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import router.reborn.RouterReborn;
import router.reborn.cfg;
import router.reborn.util.util;

public class itemToolPickaxe
  extends rfToolBase
{
  public String toolClass = "pickaxe";
  private float damageVsEntity;
  private float efficiencyOnProperMaterial;
  /**
   * Handed to the superclass constructor as the tool's block set.
   */
  private static final Set blocks = Sets.newHashSet(new Block[] { Blocks.field_150347_e, Blocks.field_150334_T, Blocks.field_150333_U, Blocks.field_150348_b, Blocks.field_150322_A, Blocks.field_150341_Y, Blocks.field_150366_p, Blocks.field_150339_S, Blocks.field_150365_q, Blocks.field_150340_R, Blocks.field_150352_o, Blocks.field_150482_ag, Blocks.field_150484_ah, Blocks.field_150432_aD, Blocks.field_150424_aL, Blocks.field_150369_x, Blocks.field_150368_y, Blocks.field_150450_ax, Blocks.field_150439_ay, Blocks.field_150448_aq, Blocks.field_150319_E, Blocks.field_150318_D, Blocks.field_150408_cc, Blocks.field_150344_f, Blocks.field_150342_X, Blocks.field_150364_r, Blocks.field_150363_s, Blocks.field_150486_ae, Blocks.field_150423_aK, Blocks.field_150428_aP, Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150354_m, Blocks.field_150351_n, Blocks.field_150431_aC, Blocks.field_150433_aE, Blocks.field_150435_aG, Blocks.field_150458_ak, Blocks.field_150425_aM, Blocks.field_150391_bh });
  private Item.ToolMaterial material;
  
  public itemToolPickaxe(Item.ToolMaterial material)
  {
    super(material, blocks);
    
    func_77655_b("pickaxe");
    func_77637_a(RouterReborn.ueTab);
    func_77625_d(1);
    // Max damage is the material's func_77997_a value. func_179218_a, getDigSpeed and
    // checkBlocksAndHarvest all compare the stack's damage against this same value.
    func_77656_e(material.func_77997_a());
    this.efficiencyOnProperMaterial = material.func_77998_b();
    // The sum of two material values is used later as the additive attack modifier in
    // func_111205_h.
    this.damageVsEntity = (material.func_77996_d() + material.func_78000_c());
    this.material = material;
    // This writes to the material object itself, so any tool built from the same material sees the
    // change. func_82789_a compares repair items against this field.
    this.material.customCraftingMaterial = Items.field_151137_ax;
    this.field_77789_bW = true;
    GameRegistry.registerItem(this, "pickaxe");
  }
  
  @SideOnly(Side.CLIENT)
  public boolean func_77662_d()
  {
    return true;
  }
  
  public void RegisterRenderer(String Name)
  {
    // Binds metadata 0 of this item to the inventory model "routerreborn:<Name>". It calls into
    // the Minecraft client, so it can only run client-side.
    Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(this, 0, new ModelResourceLocation("routerreborn:" + Name, "inventory"));
  }
  
  public int getHarvestLevel(ItemStack stack, String toolClass)
  {
    // The tool class argument is ignored, so every class reported by getToolClasses gets the same
    // level.
    return this.material.func_77996_d();
  }
  
  public Set<String> getToolClasses(ItemStack stack)
  {
    return ImmutableSet.of("pickaxe", "axe", "shovel");
  }
  
  public boolean func_150897_b(Block block)
  {
    block.getHarvestLevel(block.func_176223_P());
    getHarvestLevel(new ItemStack(this), this.toolClass);
    // Passes when the block's default-state harvest level is no higher than the material's level.
    // For example, a block needing level 3 fails against a level-2 material, and a block with no
    // level set (-1) always passes.
    if (block.getHarvestLevel(block.func_176223_P()) <= getHarvestLevel(new ItemStack(this), this.toolClass)) {
      return true;
    }
    return false;
  }
  
  public void saveNBT(ItemStack stack)
  {
    // The stack may carry no tag yet. A fresh compound is created and then attached at the end, so
    // the mode is not lost.
    NBTTagCompound tag = stack.func_77978_p();
    if (tag == null) {
      tag = new NBTTagCompound();
    }
    if (tag.func_74764_b("pickaxemode")) {
      tag.func_82580_o("pickaxemode");
    }
    // Stores the shared currentMode field, so callers must set that field to the new mode before
    // calling.
    tag.func_74768_a("pickaxemode", this.currentMode);
    stack.func_77982_d(tag);
  }
  
  public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player)
  {
    // This branch runs only on the server and only while sneaking. Any other right-click goes to
    // the superclass.
    if ((!world.field_72995_K) && (player.func_70093_af()))
    {
      // Starts from the stack's stored mode rather than the shared field, then wraps past 2. A
      // stored 2 becomes 3, which resets to 0.
      currentMode = getCurrentMode(item) + 1;
      if (currentMode > 2) {
        currentMode = 0;
      }
      String message = "";
      switch (currentMode)
      {
      case 0: 
        message = "§7Mode: §asingle block";
        break;
      case 1: 
        message = "§7Mode: §a3x3";
        break;
      case 2: 
        message = "§7Mode: §a5x5";
      }
      // The message is a literal string with § colour codes, not a translation key.
      player.func_145747_a(new ChatComponentTranslation(message, new Object[0]));
      saveNBT(item);
      return item;
    }
    return super.func_77659_a(item, world, player);
  }
  
  public boolean func_179218_a(ItemStack item, World world, Block block, BlockPos pos, EntityLivingBase entity)
  {
    // When one use or fewer remains, the stack is pinned at max damage, a break sound plays and
    // the superclass is skipped. With a max of 1000, damage 999 leaves 1, so damage becomes 1000
    // and getDigSpeed then returns -1.
    if (this.material.func_77997_a() - item.func_77952_i() <= 1)
    {
      item.func_77964_b(this.material.func_77997_a());
      world.func_72956_a(entity, "random.break", 1.0F, 1.0F);
      return false;
    }
    return super.func_179218_a(item, world, block, pos, entity);
  }
  
  public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    if (!player.func_70093_af()) {
      if (cfg.pickaxecanplacetorches)
      {
        Block block = player.field_70170_p.func_180495_p(pos).func_177230_c();
        TileEntity tile = player.field_70170_p.func_175625_s(pos);
        // A block with a tile entity is left alone: returning false stops torch placement there.
        if ((block != null) && (tile != null)) {
          return false;
        }
        if ((block == null) || (!(tile instanceof IInventory))) {
          // Scans the main inventory in slot order and uses only the first torch stack found,
          // through that stack's own item placement logic. A slot whose count drops to zero is
          // cleared. The result is returned without looking at later slots; with no torch, control
          // falls through to the superclass.
          ItemStack[] inv = player.field_71071_by.field_70462_a;
          for (int i = 0; i < inv.length; i++) {
            if ((inv[i] != null) && (inv[i].func_77973_b() == Item.func_150898_a(Blocks.field_150478_aa))) {
              boolean placed = inv[i].func_77973_b().func_180614_a(inv[i], player, world, pos, side, hitX, hitY, hitZ);
              if (inv[i].field_77994_a <= 0) {
                inv[i] = null;
              }
              return placed;
            }
          }
        }
      }
    }
    return super.onItemUseFirst(stack, player, world, pos, side, hitX, hitY, hitZ);
  }
  
  public int getCurrentMode(ItemStack stack)
  {
    // Returns 0 when the stack has no tag or the tag has no mode key.
    NBTTagCompound tag = stack.func_77978_p();
    if (tag != null) {
      if (tag.func_74764_b("pickaxemode")) {
        return tag.func_74762_e("pickaxemode");
      }
    }
    return 0;
  }
  
  public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player)
  {
    // Loads this stack's mode into the shared field. The mode then sets the break radius below.
    NBTTagCompound tag = stack.func_77978_p();
    if (tag != null)
    {
      if (tag.func_74764_b("pickaxemode")) {
        this.currentMode = tag.func_74762_e("pickaxemode");
      } else {
        this.currentMode = 0;
      }
    }
    else {
      this.currentMode = 0;
    }
    // Sneaking always mines just the one block.
    if (player.func_70093_af()) {
      return super.onBlockStartBreak(stack, pos, player);
    }
    Block block = player.field_70170_p.func_180495_p(pos).func_177230_c();
    // A 4.5-block ray trace from the player finds which face was hit. If nothing is hit, only the
    // single block is broken.
    MovingObjectPosition mop = util.raytraceFromEntity(player.field_70170_p, player, false, 4.5D);
    if (mop == null) {
      return super.onBlockStartBreak(stack, pos, player);
    }
    EnumFacing sideHit = mop.field_178784_b;
    // The radius equals the mode, so mode 1 spans 3 blocks and mode 2 spans 5. A depth of 0 keeps
    // the area one layer thick.
    int breakRadius = this.currentMode;
    int breakDepth = 0;
    int xRange = breakRadius;
    int yRange = breakRadius;
    int zRange = breakDepth;
    // The axis that runs through the hit face gets the depth 0, and the other two get the radius.
    // For mode 2 on the top face at (10,64,10), x and z run from 8 to 12 and y stays at 64, giving
    // 25 positions.
    switch (sideHit)
    {
    case DOWN: 
    case UP: 
      yRange = breakDepth;
      zRange = breakRadius;
      break;
    case NORTH: 
    case SOUTH: 
      xRange = breakRadius;
      zRange = breakDepth;
      break;
    case WEST: 
    case EAST: 
      xRange = breakDepth;
      zRange = breakRadius;
    }
    int x = pos.func_177958_n();int y = pos.func_177956_o();int z = pos.func_177952_p();
    for (int xPos = x - xRange; xPos <= x + xRange; xPos++) {
      for (int yPos = y - yRange; yPos <= y + yRange; yPos++) {
        for (int zPos = z - zRange; zPos <= z + zRange; zPos++) {
          // The centre is skipped here because the final superclass call handles it.
          if ((xPos != x) || (yPos != y) || (zPos != z)) {
            // A false from the superclass means that position's break was not cancelled.
            // util.breakExtraBlock then receives the face index and the centre coordinates.
            if (!super.onBlockStartBreak(stack, new BlockPos(xPos, yPos, zPos), player)) {
              util.breakExtraBlock(player.field_70170_p, new BlockPos(xPos, yPos, zPos), sideHit.func_176745_a(), player, x, y, z);
            }
          }
        }
      }
    }
    return super.onBlockStartBreak(stack, pos, player);
  }
  
  /**
   * Shared across all stacks; it is overwritten from NBT whenever a stack is used, broken with or
   * shown in a tooltip.
   */
  public int currentMode = 0;
  
  @SideOnly(Side.CLIENT)
  public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced)
  {
    // Replaces the first tooltip line, so the list must already hold the name entry.
    tooltip.set(0, "§3" + StatCollector.func_74838_a(func_77658_a() + ".name") + "§r");
    this.currentMode = getCurrentMode(stack);
    tooltip.add("");
    switch (this.currentMode)
    {
    case 0: 
      tooltip.add("§7Mode: §asingle block");
      break;
    case 1: 
      tooltip.add("§7Mode: §a3x3");
      break;
    case 2: 
      tooltip.add("§7Mode: §a5x5");
    }
  }
  
  public void func_77663_a(ItemStack item, World world, Entity entity, int slot, boolean selected)
  {
    super.func_77663_a(item, world, entity, slot, selected);
  }
  
  /**
   * A static helper that reads the harvest level from the global RouterReborn.itemPickaxe. It then
   * casts the player's held item to this class, so it needs the player to be holding one. Blocks
   * with negative hardness are skipped. The block's func_180657_a runs before the block is set to
   * air, because it is given the current state and tile entity at that position.
   */
  public static void checkBlocksAndHarvest(EntityPlayer player, BlockPos pos, EnumFacing side)
  {
    Block block = player.field_70170_p.func_180495_p(pos).func_177230_c();
    if (block == null) {
      return;
    }
    int harvestLevel = block.getHarvestLevel(player.field_70170_p.func_180495_p(pos));
    if (harvestLevel <= RouterReborn.itemPickaxe.getHarvestLevel(new ItemStack(RouterReborn.itemPickaxe), RouterReborn.itemPickaxe.toolClass))
    {
      float hardness = block.func_176195_g(player.field_70170_p, pos);
      if (hardness >= 0.0F)
      {
        ItemStack held = player.func_71045_bC();
        itemToolPickaxe item = (itemToolPickaxe)held.func_77973_b();
        if (held.func_77952_i() < item.material.func_77997_a()) {
          if (player.func_175151_a(pos, side, held))
          {
            block.func_180657_a(player.field_70170_p, player, pos, player.field_70170_p.func_180495_p(pos), player.field_70170_p.func_175625_s(pos));
            item.func_179218_a(held, player.field_70170_p, block, pos, player);
            player.field_70170_p.func_175698_g(pos);
            player.field_70170_p.func_175689_h(pos);
          }
        }
      }
    }
  }
  
  public float getDigSpeed(ItemStack stack, IBlockState state)
  {
    if (this.material.func_77997_a() - stack.func_77952_i() == 1) {}
    // A stack with no uses left reports -1 as its dig speed.
    if (this.material.func_77997_a() - stack.func_77952_i() < 1) {
      return -1.0F;
    }
    // For blocks within the harvest level, speed follows the block's harvest tool: shovel gives
    // 7.5, and pickaxe or axe give 8.0. Blocks with no tool named, or that fail the level check,
    // use the superclass speed.
    if (func_150897_b(state.func_177230_c()))
    {
      if ("shovel".equals(state.func_177230_c().getHarvestTool(state))) {
        return 7.5F;
      }
      if ("pickaxe".equals(state.func_177230_c().getHarvestTool(state))) {
        return 8.0F;
      }
      if ("axe".equals(state.func_177230_c().getHarvestTool(state))) {
        return 8.0F;
      }
    }
    return super.getDigSpeed(stack, state);
  }
  
  public float func_150893_a(ItemStack stack, Block block)
  {
    // The material's efficiency is returned for every block.
    return this.efficiencyOnProperMaterial;
  }
  
  public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
  {
    // Each hit on an entity costs 2 damage.
    stack.func_77972_a(2, attacker);
    return true;
  }
  
  public Item.ToolMaterial func_150913_i()
  {
    return this.material;
  }
  
  public int func_77619_b()
  {
    return this.material.func_77995_e();
  }
  
  public String func_77861_e()
  {
    return this.material.toString();
  }
  
  public boolean func_82789_a(ItemStack stack1, ItemStack stack2)
  {
    // Any item matching the material's customCraftingMaterial, set in the constructor, is
    // accepted. Anything else goes to the superclass check.
    return this.material.customCraftingMaterial == stack2.func_77973_b() ? true : super.func_82789_a(stack1, stack2);
  }
  
  public boolean func_77645_m()
  {
    return true;
  }
  
  public Multimap func_111205_h()
  {
    Multimap multimap = super.func_111205_h();
    // Both modifiers use operation 0 (added to the base value) and the shared field_111210_e
    // identifier.
    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", this.damageVsEntity, 0));
    multimap.put(SharedMonsterAttributes.field_111263_d.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", 0.04D, 0));
    return multimap;
  }
}
