/*
 * Drives a barrel at (0,64,0) through the host's server world and its client copy. barrel(tier,
 * count) places the block in the state built from tier and puts count cobblestone into slot 0. The
 * tests then click with the player's interaction manager and read the results from the server
 * tile, the player's inventory, dropped items and the client tile's overlay text. Ticks between
 * steps give the host time to sync the client before client slots or overlays are compared.
 */
package router.reborn.block;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cofh.api.item.IToolHammer;
import buildcraft.api.tools.IToolWrench;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.cfg;
import router.reborn.tileentity.TileEntityBarrel;
import router.reborn.tileentity.routerTile;

public class BarrelTest extends HostTest {
	/** Other mods' tools: sneak-use reaches the block, as theirs do. */
	static class Tool extends Item {
		/**
		 * Returning true for every position and player is what lets a sneaking right-click with
		 * these tools reach the barrel.
		 */
		public boolean doesSneakBypassUse(World world, BlockPos pos, EntityPlayer player) {
			return true;
		}
	}

	static class Wrench extends Tool implements IToolWrench {
	}

	static class Hammer extends Tool implements IToolHammer {
	}

	final BlockPos at = new BlockPos(0, 64, 0);

	TileEntityBarrel barrel(int tier, int count) {
		world.func_180501_a(at, RouterReborn.barrel.func_176203_a(tier), 3);
		TileEntityBarrel b = (TileEntityBarrel) world.func_175625_s(at);
		// A count of 0 leaves slot 0 empty, so the barrel has no item type. Larger counts go in as
		// one oversized stack: 100 later shows as "64 + 36".
		if (count > 0) b.func_70299_a(0, cobble(count));
		return b;
	}

	TileEntityBarrel clientBarrel() {
		return (TileEntityBarrel) host.client.func_175625_s(at);
	}

	ItemStack[] clientSlots() {
		return Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70462_a;
	}

	void leftClick() {
		player.field_71134_c.onBlockClicked(at, EnumFacing.UP);
	}

	ItemStack onlyDrop() {
		// Fails unless exactly one entity is loaded, then removes it, so a second onlyDrop in the
		// same test starts from none.
		assertEquals(1, world.loadedEntityList.size());
		return ((EntityItem) world.loadedEntityList.remove(0)).func_92059_d();
	}

	static List<String> tooltip(ItemStack stack) {
		List<String> info = new ArrayList<String>();
		// Passes a null player; the tests treat the first line as the barrel's summary.
		stack.func_77973_b().func_77624_a(stack, null, info, false);
		return info;
	}

	@Test
	public void rightClickInsertsAndDoubleClickPullsMatchingStacksUpToCapacity() {
		TileEntityBarrel barrel = barrel(0, 0);
		ItemStack[] inv = player.field_71071_by.field_70462_a;
		// Slots 1 to 33 hold 33 stacks of 60 cobble and slot 34 holds 10 of another block. The
		// client slots get copies, so the final slot-by-slot check passes only if the barrel's
		// changes were synced.
		for (int i = 1; i <= 33; i++) inv[i] = cobble(60);
		inv[34] = new ItemStack(Blocks.field_150346_d, 10);
		for (int i = 1; i <= 34; i++) clientSlots()[i] = inv[i].func_77946_l();
		clientSlots()[0] = cobble(60);

		// The first click puts all 60 held items into the empty barrel and leaves the hand empty.
		assertTrue(rightClick(at, EnumFacing.UP, cobble(60)));
		assertEquals(60, barrel.getTotalItemCount());
		assertNull(inv[0]);
		host.tick(2);
		// An empty-hand click two ticks later pulls every matching stack from the inventory: 60 +
		// 33 × 60 = 2040, just under the 32 × 64 = 2048 capacity.
		rightClick(at, EnumFacing.UP, null);
		assertEquals(60 + 33 * 60, barrel.getTotalItemCount());
		// 8 left of 32 stacks x 64: the next stack, after the window, goes in partly
		host.tick(10);
		rightClick(at, EnumFacing.UP, cobble(60));
		assertEquals(32 * 64, barrel.getTotalItemCount());
		// 60 − 8 = 52 stay in hand, and the 10 of the other block in slot 34 were never pulled.
		assertEquals(52, inv[0].field_77994_a);
		assertEquals(10, inv[34].field_77994_a);
		for (int i = 0; i < 36; i++) {
			String slot = "slot " + i;
			assertEquals(slot, inv[i] == null ? null : inv[i].toString(), clientSlots()[i] == null ? null : clientSlots()[i].toString());
		}
		host.tick(5);
		// A full barrel shows its count as stacks times size, here 32x64.
		assertEquals("32x64", clientBarrel().getOverlay());
	}

	@Test
	public void leftClickTakesAStackOrOneWhileSneakingAndSwallowsTheClickAfterFillingTheHand() {
		TileEntityBarrel barrel = barrel(0, 100);
		leftClick();
		// The first left click fills the empty hand with 64 of the 100 stored.
		assertEquals(64, player.func_71045_bC().field_77994_a);
		leftClick();
		// With the hand full, the second click takes nothing, so 100 − 64 = 36 remain.
		assertEquals(36, barrel.getTotalItemCount());
		host.tick(3);
		player.field_71071_by.field_70461_c = 1;
		player.sneaking = true;
		// Sneaking with the empty slot 1 selected takes one item: 36 − 1 = 35.
		leftClick();
		assertEquals(1, player.func_71045_bC().field_77994_a);
		assertEquals(35, barrel.getTotalItemCount());
		assertEquals(64, clientSlots()[0].field_77994_a);
		assertEquals(1, clientSlots()[1].field_77994_a);

		// holding 50, with a stack of 1 elsewhere: one click still moves one stack in all
		host.tick(3);
		player.sneaking = false;
		barrel.func_70299_a(0, cobble(200));
		player.field_71071_by.field_70462_a[1] = cobble(50);
		player.field_71071_by.field_70462_a[2] = cobble(1);
		int before = barrel.getTotalItemCount();
		leftClick();
		// The barrel is refilled to 200, so one click must leave 200 − 64 = 136.
		assertEquals(before - 64, barrel.getTotalItemCount());
	}


	@Test
	public void sneakWithEmptyHandLocksSoTheEmptiedBarrelKeepsItsItem() {
		TileEntityBarrel barrel = barrel(0, 10);
		player.sneaking = true;
		// A sneaking empty-hand click locks the barrel. The left click that follows takes all 10,
		// leaving it empty but still holding its item type.
		rightClick(at, EnumFacing.UP, null);
		assertTrue(barrel.isLocked);
		player.sneaking = false;
		leftClick();
		host.tick(20);
		assertEquals(0, barrel.getTotalItemCount());
		assertNotNull(barrel.getRawItem());
		assertEquals("0 (L)", clientBarrel().getOverlay());
		// Clears the 10 taken by the left click, so the second sneaking click is again
		// empty-handed; that click unlocks the barrel and the empty barrel forgets its item.
		player.field_71071_by.field_70462_a[0] = null;
		player.sneaking = true;
		rightClick(at, EnumFacing.UP, null);
		host.tick(20);
		assertFalse(barrel.isLocked);
		assertNull(barrel.getRawItem());
	}

	@Test
	public void wrenchOrBreakingDropsTheBarrelWithContentsAndPlacingRestoresThem() {
		barrel(1, 100);
		player.sneaking = true;
		// A sneaking wrench click turns the block to air and leaves exactly one dropped item.
		assertTrue(rightClick(at, EnumFacing.UP, new ItemStack(new Wrench())));
		assertSame(Blocks.field_150350_a, world.func_180495_p(at).func_177230_c());
		ItemStack drop = onlyDrop();
		// The drop's damage equals tier 1. The tooltip shows 100 items as one full stack plus 36.
		assertEquals(1, drop.func_77952_i());
		assertEquals("Holds: 1 x 64 + 36", tooltip(drop).get(0));

		player.sneaking = false;
		BlockPos below = at.func_177972_a(EnumFacing.DOWN);
		place(below, Blocks.field_150348_b);
		// Using the drop on the top face of the stone below places the barrel at (0,64,0) with 100
		// items and metadata 1, and uses up the held item.
		assertTrue(rightClick(below, EnumFacing.UP, drop));
		TileEntityBarrel placed = (TileEntityBarrel) world.func_175625_s(at);
		assertEquals(100, placed.getTotalItemCount());
		assertEquals(1, world.func_72805_g(0, 64, 0));
		assertNull(player.func_71045_bC());
		host.tick(5);
		assertEquals("64 + 36", clientBarrel().getOverlay());

		// Harvesting the placed barrel drops it again with the same contents.
		player.field_71134_c.tryHarvestBlock(at);
		assertEquals("Holds: 1 x 64 + 36", tooltip(onlyDrop()).get(0));
	}

	@Test
	public void anEmptyUnlockedBarrelDropsAPlainBarrelAndALockedOneKeepsItsItem() {
		TileEntityBarrel barrel = barrel(0, 0);
		player.sneaking = true;
		// An empty, unlocked tier 0 barrel taken with a hammer drops with no tag, and its tooltip
		// only gives the 32-stack capacity.
		rightClick(at, EnumFacing.UP, new ItemStack(new Hammer()));
		ItemStack plain = onlyDrop();
		assertNull(plain.func_77978_p());
		assertEquals("[Can hold 32 stacks.]", tooltip(plain).toString());
		// renamed (a tag without blockID) it still places
		plain.func_77982_d(new NBTTagCompound());
		plain.func_77978_p().func_74782_a("display", new NBTTagCompound());
		place(at.func_177972_a(EnumFacing.DOWN), Blocks.field_150348_b);
		assertTrue(rightClick(at.func_177972_a(EnumFacing.DOWN), EnumFacing.UP, plain));
		assertTrue(world.func_175625_s(at) instanceof TileEntityBarrel);
		// stored contents with no slot 0 entry: no type to show
		NBTTagCompound slot1 = cobble(5).func_77955_b(new NBTTagCompound());
		slot1.func_74774_a("Slot", (byte) 1);
		NBTTagList list = new NBTTagList();
		list.func_74742_a(slot1);
		ItemStack noType = new ItemStack(RouterReborn.barrel);
		noType.func_77982_d(new NBTTagCompound());
		noType.func_77978_p().func_74782_a("Inventory", list);
		noType.func_77978_p().func_74768_a("blockID", 1);
		assertEquals("[]", tooltip(noType).toString());

		barrel = barrel(2, 5);
		player.sneaking = false;
		// The left click first takes the 5 items into the hand, so the tier 2 barrel is empty when
		// harvested: it drops with no tag and damage 2.
		leftClick();
		player.field_71134_c.tryHarvestBlock(at);
		plain = onlyDrop();
		assertNull(plain.func_77978_p());
		assertEquals(2, plain.func_77952_i());

		barrel = barrel(0, 5);
		// The same emptying on a locked barrel still writes a tag with locked set to true.
		barrel.isLocked = true;
		leftClick();
		player.field_71134_c.tryHarvestBlock(at);
		assertTrue(onlyDrop().func_77978_p().func_74767_n("locked"));
	}

	@Test
	public void sneakUsingAHigherTierBarrelRaisesTheTierAndGivesBackTheLowerOne() {
		// For a full tier 0 barrel holding 32 × 64 the value read here is 0.
		TileEntityBarrel barrel = barrel(0, 32 * 64);
		assertEquals(0, barrel.func_70297_j_());
		player.sneaking = true;
		// Sneak-using a tier 2 barrel item raises the metadata to 2 on server and client and keeps
		// the same tile. The hand now holds a tier 0 barrel, and 128 × 64 − 32 × 64 = 6144 is the
		// room left.
		assertTrue(rightClick(at, EnumFacing.UP, new ItemStack(RouterReborn.barrel, 1, 2)));
		assertEquals(2, world.func_72805_g(0, 64, 0));
		assertEquals(2, host.client.func_72805_g(0, 64, 0));
		assertEquals(0, player.func_71045_bC().func_77952_i());
		assertSame(barrel, world.func_175625_s(at));
		assertEquals(128 * 64 - 32 * 64, barrel.func_70297_j_());
	}

	@Test
	public void aRouterFillsAndEmptiesABarrelButCannotChangeItsItem() {
		TileEntityBarrel barrel = barrel(0, 0);
		routerTile router = place(at.func_177972_a(EnumFacing.EAST), RouterReborn.Router);
		router.func_70299_a(0, cobble(3));
		// In its starting mode the router moves its 3 cobble into the barrel within 60 ticks; in
		// EXTRACT mode it pulls them back.
		host.tick(60);
		assertEquals(3, barrel.getTotalItemCount());
		assertNull(router.func_70301_a(0));
		assertEquals("3", clientBarrel().getOverlay());
		router.mode = routerTile.IOMODE.EXTRACT;
		host.tick(60);
		assertEquals(0, barrel.getTotalItemCount());
		assertEquals(3, router.func_70301_a(0).field_77994_a);

		barrel.func_70299_a(0, cobble(20));
		router.mode = routerTile.IOMODE.OUTPUT;
		router.sMode = routerTile.slotmode.numbered;
		router.useSlot = 0;
		router.func_70299_a(0, new ItemStack(Blocks.field_150346_d, 3));
		// The router outputs 3 of another block from numbered slot 0. After four tickrate periods
		// the barrel still holds 20 cobble, so the router could not change its item.
		host.tick(4 * cfg.tickrate);
		assertEquals(20, barrel.getTotalItemCount());
		assertSame(Item.func_150898_a(Blocks.field_150347_e), barrel.getRawItem().func_77973_b());

		world.func_175698_g(at);
		// A new empty barrel that is locked with no item stays without an item, and the router
		// keeps its 3.
		barrel = barrel(0, 0);
		barrel.isLocked = true;
		host.tick(4 * cfg.tickrate);
		assertNull(barrel.getRawItem());
		assertEquals(3, router.func_70301_a(0).field_77994_a);
	}
}
