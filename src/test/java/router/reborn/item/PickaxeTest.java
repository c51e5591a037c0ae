/*
 * Uses the pickaxe item in a hosted world and checks its modes, area mining, limits, torch placing
 * and barrel ore matching. pickaxe() puts a fresh pickaxe in the selected hotbar slot and sets its
 * mode with sneaking uses. look() aims the player at a face of the block at `at`, and off() finds
 * blocks in the plane of that face, so one loop can check each hit direction. Each area test
 * places stone, harvests `at`, then counts air, dropped entities and tool damage.
 */
package router.reborn.item;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;
import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.tileentity.TileEntityBarrel;

public class PickaxeTest extends HostTest {
	final BlockPos at = new BlockPos(0, 65, 0);

	/** Held, cycled to the mode by sneak-right-clicks in the air. */
	ItemStack pickaxe(int mode) {
		// Each call makes a new stack, so a later pickaxe(0) replaces any earlier one with a stack
		// in its first mode.
		ItemStack stack = new ItemStack(RouterReborn.itemPickaxe);
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
		player.sneaking = true;
		for (int i = 0; i < mode; i++) player.field_71134_c.tryUseItem(world, stack);
		player.sneaking = false;
		return stack;
	}

	/** The player's eyes 2.5 blocks from at's hit face, looking at its middle. */
	void look(EnumFacing face) {
		// The eye is 3 blocks from the block's centre along the face normal, which is 2.5 from the
		// face; for UP this gives (0.5, 68.5, 0.5).
		double[] eye = {0.5 + 3 * face.func_82601_c(), 65.5 + 3 * face.func_96559_d(), 0.5 + 3 * face.func_82599_e()};
		player.field_70165_t = eye[0];
		// The entity position is at the feet, so the eye height of 1.62 is taken off.
		player.field_70163_u = eye[1] - 1.62D;
		player.field_70161_v = eye[2];
		player.field_70125_A = 90F * face.func_96559_d();
		// Pitch is 90 only for UP, where the player looks straight down; yaw is -90 for WEST and 0
		// for every other face.
		player.field_70177_z = face == EnumFacing.WEST ? -90F : 0F;
	}

	BlockPos off(int a, EnumFacing u, int b, EnumFacing v, int c, EnumFacing d) {
		// Adds a steps along u, b along v and c along d to at on each axis; off(1, EAST, -1, UP,
		// 1, SOUTH) gives (1, 64, 1).
		return new BlockPos(at.func_177958_n() + a * u.func_82601_c() + b * v.func_82601_c() + c * d.func_82601_c(),
				at.func_177956_o() + a * u.func_96559_d() + b * v.func_96559_d() + c * d.func_96559_d(),
				at.func_177952_p() + a * u.func_82599_e() + b * v.func_82599_e() + c * d.func_82599_e());
	}

	@Test
	public void sneakUseCyclesModes() {
		// A stack cycled to another mode is replaced at once, so the stack checked below starts
		// from mode 0.
		pickaxe(1);
		ItemStack stack = pickaxe(0);
		player.chat.clear();
		player.sneaking = true;
		String[] said = {"3x3", "5x5", "single block"};
		for (int i = 0; i < 3; i++) {
			player.field_71134_c.tryUseItem(world, stack);
			assertEquals("\u00a77Mode: \u00a7a" + said[i], player.chat.get(i).func_150260_c());
			// The stored mode runs 1, 2, 0 as the messages name 3x3, 5x5 and single block.
			assertEquals((i + 1) % 3, stack.func_77978_p().func_74762_e("pickaxemode"));
		}
		// One more use leaves the stack in mode 1, 3x3.
		player.field_71134_c.tryUseItem(world, stack);
		List<String> tip = new ArrayList<String>();
		tip.add("name");
		RouterReborn.itemPickaxe.func_77624_a(new ItemStack(RouterReborn.itemPickaxe), player, tip, false);
		// A new stack with no tag shows the single block mode as its third tooltip line.
		assertEquals("\u00a77Mode: \u00a7asingle block", tip.get(2));
		tip.subList(1, 3).clear();
		RouterReborn.itemPickaxe.func_77624_a(stack, player, tip, false);
		assertEquals("\u00a77Mode: \u00a7a3x3", tip.get(2));

		EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
		List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawn;
		client.field_71071_by.field_70462_a[client.field_71071_by.field_70461_c] = stack;
		drawn.clear();
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.TEXT));
		// When the client holds the pickaxe, the text overlay draws only its mode.
		assertEquals("[\u00a7a3x3]", drawn.toString());
		client.field_71071_by.field_70462_a[client.field_71071_by.field_70461_c] = null;
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.TEXT));
		// With nothing held, the overlay draws nothing more, so the uncleared list keeps its one
		// earlier entry.
		assertEquals(1, drawn.size());
	}

	@Test
	public void areaBreaksInPlaneOfHitFace() {
		// Each group gives the hit face and two axes lying in that face's plane.
		EnumFacing[][] groups = {{EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.UP}, {EnumFacing.UP, EnumFacing.EAST, EnumFacing.SOUTH},
				{EnumFacing.WEST, EnumFacing.SOUTH, EnumFacing.UP}};
		for (EnumFacing[] g : groups) {
			for (int r = 1; r <= 2; r++) {
				EnumFacing behind = g[0].func_176734_d();
				// A 7 by 7 slab, two layers deep, is placed: layer 0 in the plane of at and layer
				// 1 one block behind it.
				for (int a = -3; a <= 3; a++) for (int b = -3; b <= 3; b++) for (int c = 0; c <= 1; c++) place(off(a, g[1], b, g[2], c, behind), Blocks.field_150348_b);
				world.loadedEntityList.clear();
				ItemStack stack = pickaxe(r);
				look(g[0]);
				assertTrue(player.field_71134_c.tryHarvestBlock(at));
				for (int a = -3; a <= 3; a++) for (int b = -3; b <= 3; b++) for (int c = 0; c <= 1; c++) {
					// Only layer 0 within r of at may become air; mode r clears a (2r+1) square,
					// so mode 1 breaks 9 blocks and mode 2 breaks 25.
					boolean inArea = c == 0 && Math.abs(a) <= r && Math.abs(b) <= r;
					assertEquals(g[0] + " r" + r + " " + a + "," + b + "," + c, inArea, world.func_175623_d(off(a, g[1], b, g[2], c, behind)));
				}
				int n = (2 * r + 1) * (2 * r + 1);
				assertEquals(n, world.loadedEntityList.size());
				// One damage point per block broken, so damage matches the drop count.
				assertEquals(n, stack.func_77952_i());
			}
		}
	}

	@Test
	public void sneakingMinesOneAndAreaSkipsWhatToolCannotHarvest() {
		// A 3 by 3 of stone in the plane facing north, centred on at.
		for (int a = -1; a <= 1; a++) for (int b = -1; b <= 1; b++) place(off(a, EnumFacing.EAST, b, EnumFacing.UP, 0, EnumFacing.SOUTH), Blocks.field_150348_b);
		ItemStack stack = pickaxe(1);
		look(EnumFacing.NORTH);
		player.sneaking = true;
		// Sneaking limits the break to the one block hit: one drop, and the east neighbour
		// remains.
		player.field_71134_c.tryHarvestBlock(at);
		assertEquals(1, world.loadedEntityList.size());
		assertFalse(world.func_175623_d(at.func_177972_a(EnumFacing.EAST)));
		player.sneaking = false;
		Block hard = new Block(Material.field_151576_e);
		// A harvest level of 4 and a hardness of -1 give two blocks the pickaxe must leave in
		// place.
		hard.harvestLevel = 4;
		Block bedrock = new Block(Material.field_151576_e);
		bedrock.hardness = -1F;
		place(at, Blocks.field_150348_b);
		place(at.func_177972_a(EnumFacing.EAST), hard);
		place(at.func_177972_a(EnumFacing.WEST), bedrock);
		player.field_71134_c.tryHarvestBlock(at);
		assertSame(hard, world.func_180495_p(at.func_177972_a(EnumFacing.EAST)).func_177230_c());
		assertSame(bedrock, world.func_180495_p(at.func_177972_a(EnumFacing.WEST)).func_177230_c());
		// The second swing breaks at and six other stones, seven in all, added to the one earlier
		// drop; damage counts the same eight.
		assertEquals(1 + 7, world.loadedEntityList.size());
		assertEquals(1 + 7, stack.func_77952_i());

		// two uses left, nine blocks: the tool stops at full damage instead of breaking
		for (int a = -1; a <= 1; a++) for (int b = -1; b <= 1; b++) place(off(a, EnumFacing.EAST, b, EnumFacing.UP, 0, EnumFacing.SOUTH), Blocks.field_150348_b);
		stack.func_77964_b(1559);
		player.field_71134_c.tryHarvestBlock(at);
		// At 1559 damage, nine blocks would go past the limit; damage stops at 1561 and the held
		// item is still the same stack.
		assertEquals(1561, stack.func_77952_i());
		assertSame(stack, player.func_71045_bC());
	}

	@Test
	public void rightClickPlacesACarriedTorch() {
		BlockPos chest = at.func_177972_a(EnumFacing.WEST);
		place(at, Blocks.field_150348_b);
		place(chest, Blocks.field_150486_ae);
		// One torch is carried in hotbar slot 8.
		player.field_71071_by.field_70462_a[8] = new ItemStack(Blocks.field_150478_aa, 1);
		// Clicking the chest top places nothing, so the torch stays in slot 8.
		assertFalse(rightClick(chest, EnumFacing.UP, pickaxe(0)));
		assertTrue(world.func_175623_d(chest.func_177972_a(EnumFacing.UP)));
		assertTrue(rightClick(at, EnumFacing.UP, pickaxe(0)));
		assertSame(Blocks.field_150478_aa, world.func_180495_p(at.func_177972_a(EnumFacing.UP)).func_177230_c());
		// The torch goes above the stone and its single item leaves slot 8.
		assertNull(player.field_71071_by.field_70462_a[8]);
		// Clicking a side face returns false and places no block there.
		assertFalse(rightClick(at, EnumFacing.EAST, pickaxe(0)));
		assertTrue(world.func_175623_d(at.func_177972_a(EnumFacing.EAST)));
	}

	/** util.CheckOreDict */
	@Test
	public void barrelTakesOreDictionaryMatch() {
		OreDictionary.registerOre("oreLapisTest", new ItemStack(Blocks.field_150369_x));
		// Two different blocks are registered under one ore name.
		OreDictionary.registerOre("oreLapisTest", new ItemStack(Blocks.field_150368_y));
		TileEntityBarrel barrel = place(at, RouterReborn.barrel);
		rightClick(at, EnumFacing.UP, new ItemStack(Blocks.field_150369_x, 10));
		rightClick(at, EnumFacing.UP, new ItemStack(Blocks.field_150368_y, 5));
		rightClick(at, EnumFacing.UP, cobble(5));
		// 10 of one block and 5 of the other add to 15; the cobblestone is left out.
		assertEquals(15, barrel.getTotalItemCount());
	}
}
