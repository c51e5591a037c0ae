/*
 * Checks that a router broken with a sneaking wrench drops one router item that carries its
 * contents and settings back when placed. The first test runs once for each router block kind; the
 * second reads the dropped item's tooltip with and without Shift held.
 */
package router.reborn.itemBlock;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.tileentity.routerTile;

public class RouterPickupTest extends HostTest {
	private final BlockPos at = new BlockPos(0, 64, 0);

	@Test
	public void wrenchPickupAndPlaceKeepRouter() {
		for (Block kind : new Block[]{RouterReborn.Router, RouterReborn.RouterOld}) {
			// Drops from the previous block kind are cleared so the single-drop count holds.
			world.loadedEntityList.clear();
			// Stone below the router gives the dropped item a surface to be placed on.
			place(at.func_177972_a(EnumFacing.DOWN), Blocks.field_150348_b);
			routerTile router = place(at, kind);
			router.func_70299_a(0, cobble(7));
			router.upgThorow = true;
			router.useSlot = 3;
			player.sneaking = true;
			assertTrue(rightClick(at, EnumFacing.UP, new ItemStack(RouterReborn.itemToolWrench)));
			assertTrue(world.func_175623_d(at));
			assertEquals(1, world.loadedEntityList.size());
			ItemStack drop = ((EntityItem) world.loadedEntityList.get(0)).func_92059_d();
			assertSame(RouterReborn.itemRouterBlock, drop.func_77973_b());
			// Both kinds drop the same item, named Router.
			assertEquals("Router", drop.func_82833_r());

			player.sneaking = false;
			// The drop is placed back onto the stone's top face, at the router's old position.
			assertTrue(rightClick(at.func_177972_a(EnumFacing.DOWN), EnumFacing.UP, drop));
			assertSame(kind, world.func_180495_p(at).func_177230_c());
			routerTile back = (routerTile) world.func_175625_s(at);
			// A new tile entity is made, yet it carries the buffer of 7, upgThorow and useSlot 3.
			assertNotSame(router, back);
			assertEquals(7, back.func_70301_a(0).field_77994_a);
			assertTrue(back.upgThorow);
			assertEquals(3, back.useSlot);
			// Placing uses up the single dropped item, so the hand is empty.
			assertNull(player.func_71045_bC());
		}
	}

	@Test
	public void tooltipShowsBufferAndUpgradesWithShift() {
		routerTile router = place(at, RouterReborn.Router);
		router.func_70299_a(0, cobble(7));
		router.upgNoDelay = true;
		player.sneaking = true;
		rightClick(at, EnumFacing.UP, new ItemStack(RouterReborn.itemToolWrench));
		ItemStack drop = ((EntityItem) world.loadedEntityList.get(0)).func_92059_d();
		List<String> lines = new ArrayList<String>();
		drop.func_77973_b().func_77624_a(drop, player, lines, false);
		assertTrue(lines.contains("§eShift for more"));
		// The same list is reused, so after the shifted call it must hold no Shift for more line
		// even though the first call added one.
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, true);
		try {
			drop.func_77973_b().func_77624_a(drop, player, lines, false);
		} finally {
			// Shift is released in finally so that a failing call does not leave it held for later
			// tests.
			Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
		}
		assertFalse(lines.contains("§eShift for more"));
		assertTrue(lines.toString(), lines.contains("Slot: §a7x " + new ItemStack(Blocks.field_150347_e).func_82833_r()));
		assertTrue(lines.contains("§2Speed"));
		// Only the installed upgrade, Speed, is listed.
		assertFalse(lines.contains("§2Bandwidth"));
	}
}
