// Stand-in for Minecraft's Item: the members the mod calls or overrides (with Forge's), a registry by name and id, plain defaults.
package net.minecraft.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Item {
	/**
	 * The enum has no constants here, unlike Minecraft's, which lists the vanilla tool tiers.
	 */
	public enum ToolMaterial {
		;

		private final int harvestLevel, maxUses, enchantability;
		private final float efficiency, damage;
		public Item customCraftingMaterial;

		ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
			this.efficiency = efficiency;
			this.damage = damage;
			this.enchantability = enchantability;
		}

		public int func_77996_d() {
			return harvestLevel;
		}

		public int func_77997_a() {
			return maxUses;
		}

		public float func_77998_b() {
			return efficiency;
		}

		public float func_78000_c() {
			return damage;
		}

		public int func_77995_e() {
			return enchantability;
		}
	}

	private static final Map<Integer, Item> byId = new HashMap<Integer, Item>();
	private static final Map<Item, Integer> ids = new HashMap<Item, Integer>();
	private static final Map<String, Item> byName = new HashMap<String, Item>();
	private static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

	/** Host: registers an item under its registry name (an ItemBlock also becomes its block's item); returns its id. */
	public static int register(String name, Item item) {
		// Ids count up from 1 in registration order, so they need not match Minecraft's ids for
		// the same items.
		int id = byId.size() + 1;
		byId.put(id, item);
		ids.put(item, id);
		byName.put(name, item);
		item.registryName = name;
		if (item instanceof ItemBlock) blockItems.put(((ItemBlock) item).field_150939_a, item);
		return id;
	}

	static Item byName(String name) {
		return byName.get(name);
	}

	public static int func_150891_b(Item item) {
		Integer id = ids.get(item);
		return id == null ? -1 : id;
	}

	public static Item func_150899_d(int id) {
		return byId.get(id);
	}

	public static Item func_150898_a(Block block) {
		return blockItems.get(block);
	}

	/**
	 * Made from a name here, so it differs from Minecraft's fixed id.
	 */
	protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("item attribute modifier".getBytes());
	protected int field_77777_bU = 64;
	protected boolean field_77789_bW;
	String registryName;
	int maxDamage;
	boolean hasSubtypes;
	private String unlocalizedName;
	private CreativeTabs tab;

	public Item func_77655_b(String name) {
		unlocalizedName = name;
		return this;
	}

	public String func_77658_a() {
		return "item." + unlocalizedName;
	}

	public String func_77667_c(ItemStack stack) {
		return func_77658_a();
	}

	public Item func_77637_a(CreativeTabs tab) {
		this.tab = tab;
		return this;
	}

	public Item func_77625_d(int size) {
		field_77777_bU = size;
		return this;
	}

	public Item func_77627_a(boolean subtypes) {
		hasSubtypes = subtypes;
		return this;
	}

	public Item func_77656_e(int damage) {
		maxDamage = damage;
		return this;
	}

	public int func_77647_b(int damage) {
		return 0;
	}

	public boolean func_77645_m() {
		return maxDamage > 0 && !hasSubtypes;
	}

	public boolean func_77662_d() {
		return field_77789_bW;
	}

	public int func_77619_b() {
		return 0;
	}

	public boolean func_82789_a(ItemStack toRepair, ItemStack repairWith) {
		return false;
	}

	public Multimap func_111205_h() {
		return HashMultimap.create();
	}

	public float func_150893_a(ItemStack stack, Block block) {
		return 1.0F;
	}

	public boolean func_150897_b(Block block) {
		return false;
	}

	public float getDigSpeed(ItemStack stack, IBlockState state) {
		return func_150893_a(stack, state.func_177230_c());
	}

	/**
	 * Always -1 and an empty set here. Forge's Item looks these up in the levels set through
	 * setHarvestLevel.
	 */
	public int getHarvestLevel(ItemStack stack, String toolClass) {
		return -1;
	}

	public Set<String> getToolClasses(ItemStack stack) {
		return Collections.emptySet();
	}

	public boolean func_179218_a(ItemStack stack, World world, Block block, BlockPos pos, EntityLivingBase entity) {
		return false;
	}

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		return false;
	}

	public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
		return false;
	}

	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public boolean doesSneakBypassUse(World world, BlockPos pos, EntityPlayer player) {
		return false;
	}

	public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		return stack;
	}

	public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft) {
	}

	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
	}

	/**
	 * Always false here. Forge's checks an armour item's type and lets a pumpkin or skull go on
	 * the head.
	 */
	public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) {
		return false;
	}

	public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
	}

	public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
	}
}
