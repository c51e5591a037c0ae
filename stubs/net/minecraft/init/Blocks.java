// Stand-in for Minecraft's Blocks: air, the vanilla blocks the mod names and a redstone block (a power source for tests), registered with their items (air has none).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Blocks {
	private static Block add(String name, Block block) {
		block.func_149663_c(name);
		Block.register(name, block);
		// Every block but air gets its own ItemBlock here. In Minecraft, some blocks have no item
		// of their own.
		if (block.func_149688_o() != Material.field_151579_a) Item.register(name, new ItemBlock(block));
		return block;
	}

	private static Block rock(String name) {
		return add(name, new Block(Material.field_151576_e));
	}

	private static Block wood(String name) {
		return add(name, new Block(Material.field_151575_d));
	}

	private static Block ground(String name) {
		return add(name, new Block(Material.field_151578_c));
	}

	public static final Block field_150350_a = add("air", new Block(Material.field_151579_a) {
		public boolean func_149662_c() {
			return false;
		}
	});
	public static final Block field_150348_b = rock("stone");
	public static final Block field_150349_c = ground("grass");
	public static final Block field_150346_d = ground("dirt");
	public static final Block field_150347_e = rock("cobblestone");
	public static final Block field_150344_f = wood("planks");
	public static final Block field_150354_m = ground("sand");
	public static final Block field_150351_n = ground("gravel");
	public static final Block field_150352_o = rock("gold_ore");
	public static final Block field_150366_p = rock("iron_ore");
	public static final Block field_150365_q = rock("coal_ore");
	public static final Block field_150364_r = wood("log");
	public static final Block field_150363_s = wood("log2");
	public static final Block field_150369_x = rock("lapis_ore");
	public static final Block field_150368_y = rock("lapis_block");
	public static final Block field_150322_A = rock("sandstone");
	/**
	 * The rails are plain blocks of the material stone uses, not Minecraft's rail blocks.
	 */
	public static final Block field_150318_D = rock("golden_rail");
	public static final Block field_150319_E = rock("detector_rail");
	public static final Block field_150340_R = rock("gold_block");
	public static final Block field_150339_S = rock("iron_block");
	public static final Block field_150334_T = rock("double_stone_slab");
	public static final Block field_150333_U = rock("stone_slab");
	public static final Block field_150342_X = wood("bookshelf");
	public static final Block field_150341_Y = rock("mossy_cobblestone");
	public static final Block field_150478_aa = add("torch", new Block(Material.field_151594_q));
	public static final Block field_150486_ae = add("chest", new BlockContainer(Material.field_151575_d) {
		public TileEntity func_149915_a(World world, int meta) {
			return new TileEntityChest();
		}
	});
	public static final Block field_150482_ag = rock("diamond_ore");
	public static final Block field_150484_ah = rock("diamond_block");
	public static final Block field_150458_ak = ground("farmland");
	public static final Block field_150448_aq = rock("rail");
	public static final Block field_150450_ax = rock("redstone_ore");
	public static final Block field_150439_ay = rock("lit_redstone_ore");
	public static final Block field_150431_aC = add("snow_layer", new BlockSnow());
	/**
	 * Ice is a plain block with stone's material here, unlike Minecraft's ice block and its own
	 * material.
	 */
	public static final Block field_150432_aD = rock("ice");
	public static final Block field_150433_aE = ground("snow");
	public static final Block field_150435_aG = ground("clay");
	public static final Block field_150423_aK = wood("pumpkin");
	public static final Block field_150424_aL = rock("netherrack");
	public static final Block field_150425_aM = ground("soul_sand");
	public static final Block field_150428_aP = wood("lit_pumpkin");
	public static final Block field_150391_bh = ground("mycelium");
	public static final Block field_150408_cc = rock("activator_rail");
	public static final Block field_150451_bX = add("redstone_block", new Block(Material.field_151573_f) {
		public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
			return 15;
		}
	});

	static {
		TileEntity.register(TileEntityChest.class, "Chest");
	}
}
