// Stand-in for Minecraft's Block: the 1.7 and 1.8 members the mod calls or overrides; each 1.8 engine form calls the 1.7 one by default.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.StateImplementation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Unlike the game's Block, state lookups keep one state per metadata value, so metadata survives a
 * state round trip here.
 */
public class Block {
	public static class SoundType {
		private final String name;
		private final float volume, frequency;

		public SoundType(String name, float volume, float frequency) {
			this.name = name;
			this.volume = volume;
			this.frequency = frequency;
		}

		public String func_150496_b() {
			return name;
		}

		public float func_150497_c() {
			return volume;
		}

		public float func_150494_d() {
			return frequency;
		}
	}

	private static final Map<Integer, Block> byId = new HashMap<Integer, Block>();
	private static final Map<Block, Integer> ids = new HashMap<Block, Integer>();

	/** Host: registers a block under its registry name; returns its id. */
	public static int register(String name, Block block) {
		int id = byId.size() + 1;
		byId.put(id, block);
		ids.put(block, id);
		block.registryName = name;
		return id;
	}

	public static int func_149682_b(Block block) {
		Integer id = ids.get(block);
		return id == null ? -1 : id;
	}

	public static Block func_149729_e(int id) {
		return byId.get(id);
	}

	public static IBlockState func_176220_d(int id) {
		// An unregistered id gives null here, where the game gives air.
		Block block = func_149729_e(id & 4095);
		return block == null ? null : block.func_176203_a(id >> 12 & 15);
	}

	public Block.SoundType field_149762_H = new SoundType("stone", 1.0F, 1.0F);
	protected boolean field_149783_u;
	/** Host: registry name, hardness and Forge harvest tool/level of this block. */
	public String registryName, harvestTool;
	public float hardness = 1.0F;
	public int harvestLevel;
	private final Material material;
	private String unlocalizedName;
	private final IBlockState[] states = new IBlockState[16];

	public Block(Material material) {
		this.material = material;
	}

	public Material func_149688_o() {
		return material;
	}

	public Block func_149663_c(String name) {
		unlocalizedName = name;
		return this;
	}

	public String func_149739_a() {
		return "tile." + unlocalizedName;
	}

	/**
	 * The game's base Block ignores metadata and returns its default state; this keeps a separate
	 * state per value 0-15.
	 */
	public IBlockState func_176203_a(int meta) {
		meta &= 15;
		if (states[meta] == null) states[meta] = new StateImplementation(this, meta);
		return states[meta];
	}

	/**
	 * The game's base Block returns 0 for a block without properties; this returns the metadata
	 * the state was made from.
	 */
	public int func_176201_c(IBlockState state) {
		return ((StateImplementation) state).meta;
	}

	public IBlockState func_176223_P() {
		return func_176203_a(0);
	}

	/** Render type: 3, a plain model block, as in 1.8. */
	public int func_149645_b() {
		return 3;
	}

	public boolean func_149662_c() {
		return true;
	}

	public boolean func_149686_d() {
		return true;
	}

	public boolean func_149744_f() {
		return false;
	}

	public int func_149738_a(World world) {
		return 10;
	}

	public float func_176195_g(World world, BlockPos pos) {
		return hardness;
	}

	public boolean func_176200_f(World world, BlockPos pos) {
		return material.isReplaceable();
	}

	public int func_176222_j(World world, BlockPos pos) {
		return func_176201_c(world.func_180495_p(pos));
	}

	public int getHarvestLevel(IBlockState state) {
		return harvestLevel;
	}

	public String getHarvestTool(IBlockState state) {
		return harvestTool;
	}

	public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
		return func_149662_c();
	}

	public boolean canConnectRedstone(IBlockAccess world, BlockPos pos, EnumFacing side) {
		return func_149744_f();
	}

	public boolean canPlaceTorchOnTop(IBlockAccess world, BlockPos pos) {
		return isSideSolid(world, pos, EnumFacing.UP);
	}

	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return func_149650_a(func_176201_c(state), rand, fortune);
	}

	public Item func_149650_a(int meta, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}

	public int func_180651_a(IBlockState state) {
		return func_149692_a(func_176201_c(state));
	}

	public int func_149692_a(int meta) {
		return 0;
	}

	/** Drops this block's item where it stood. */
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile) {
		// Unlike the game, this adds no stat and no exhaustion, ignores silk touch and fortune,
		// and always drops the one item.
		Item item = func_180660_a(state, world.field_73012_v, 0);
		if (item != null) world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, new ItemStack(item, 1, func_180651_a(state))));
	}

	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
		return func_149727_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player, side.func_176745_a(), hitX, hitY, hitZ);
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) {
	}

	public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
	}

	public void func_149664_b(World world, int x, int y, int z, int meta) {
	}

	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		func_149749_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), this, func_176201_c(state));
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
	}

	public void func_176204_a(World world, BlockPos pos, IBlockState state, Block neighbour) {
	}

	public int func_180656_a(IBlockAccess world, BlockPos pos, IBlockState state, EnumFacing side) {
		return func_149709_b(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), side.func_176745_a());
	}

	public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
		return 0;
	}

	public int func_176211_b(IBlockAccess world, BlockPos pos, IBlockState state, EnumFacing side) {
		return func_149748_c(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), side.func_176745_a());
	}

	public int func_149748_c(IBlockAccess world, int x, int y, int z, int side) {
		return 0;
	}
}
