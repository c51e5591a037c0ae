/*
 * Ticks routers in hosted worlds and measures where their buffered items go. Tests place a router
 * at R with router(), surround it with chests, barrels, cables or a FaceSlots container, change
 * its fields or send it network commands, then tick whole transfer periods with cycle() and count
 * items in each target. Config values are static, so defaults() puts the blacklist back after
 * every test. moves() turns one buffered stack into a yes or no for the item filter test.
 */
package router.reborn.tileentity;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

import router.reborn.HostTest;
import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.cfg;

/** Issue 3: routers move items (J2-J6) in the host's worlds, ticked. */
public class RouterTransferTest extends HostTest {
	static final BlockPos R = new BlockPos(0, 64, 0), E = R.func_177972_a(EnumFacing.EAST), W = R.func_177972_a(EnumFacing.WEST);

	@After
	public void defaults() {
		// The blacklist test changes this static config, so it is reset for the tests that follow.
		cfg.Blacklist = new String[0];
	}

	routerTile router(Block block, Block item, int n) {
		routerTile r = place(R, block);
		// n of 0 leaves the buffer slot empty, so item may be null then.
		r.func_70299_a(0, n == 0 ? null : new ItemStack(item, n));
		return r;
	}

	IInventory chest(BlockPos at) {
		return place(at, Blocks.field_150486_ae);
	}

	/** Ticks one transfer period. */
	void cycle() {
		host.tick(cfg.tickrate);
	}

	@Test
	public void outputGoesRoundRobinEveryTickrateAndShowsOnClientsNear() {
		// The player stands beside R; the second router is 40 blocks away, so its client copy
		// should not be updated.
		player.field_70163_u = 64; // beside the router; the second router is 40 blocks away
		router(RouterReborn.Router, Blocks.field_150347_e, 3);
		IInventory east = chest(E), west = chest(W);
		BlockPos far = new BlockPos(40, 64, 0);
		place(far, RouterReborn.Router);
		((routerTile) world.func_175625_s(far)).func_70299_a(0, new ItemStack(Blocks.field_150346_d));
		// Nothing moves until the first full period: one tick short, both chests are empty.
		host.tick(cfg.tickrate - 1);
		assertEquals(0, count(east) + count(west));
		host.tick(1);
		assertEquals(1, count(east));
		cycle();
		assertEquals(1, count(west));
		cycle();
		// Targets alternate one item per period: east, west, then east again.
		assertEquals(2, count(east));
		assertEquals(Item.func_150898_a(Blocks.field_150347_e), ((routerTile) host.client.func_175625_s(R)).func_70301_a(0).func_77973_b());
		// The client copy at R shows the cobblestone buffer, but the far router's client copy
		// shows an empty buffer.
		assertNull(((routerTile) host.client.func_175625_s(far)).func_70301_a(0));
	}

	@Test
	public void reachesThroughCablesAndRescansWhenTheNetworkChanges() {
		router(RouterReborn.RouterOld, Blocks.field_150347_e, 20);
		BlockPos c1 = E, c2 = E.func_177972_a(EnumFacing.EAST);
		place(c1, RouterReborn.RouterCable);
		place(c2, RouterReborn.RouterCable);
		IInventory end = chest(c2.func_177972_a(EnumFacing.EAST));
		cycle();
		assertEquals(1, count(end));
		// A chest is placed on top of the far cable with a right-click, so the router must pick up
		// the new target.
		rightClick(c2, EnumFacing.UP, new ItemStack(Blocks.field_150486_ae));
		IInventory added = (IInventory) world.func_175625_s(c2.func_177972_a(EnumFacing.UP));
		cycle();
		cycle();
		cycle();
		assertTrue(count(added) > 0);
		int before = count(end) + count(added);
		// Breaking the first cable cuts both chests off; the total stays the same over two more
		// periods.
		assertTrue(player.field_71134_c.tryHarvestBlock(c1));
		cycle();
		cycle();
		assertEquals(before, count(end) + count(added));
		// A router beside it, and a chest only that router touches: seen at the timed rescan, dropped after the wrench takes the router
		place(W, RouterReborn.Router);
		IInventory beyond = chest(W.func_177972_a(EnumFacing.WEST));
		// Only the new router touches this chest; it must be reached by the next timed rescan.
		host.tick(cfg.scan_tickrate);
		assertTrue(count(beyond) > 0);
		player.sneaking = true;
		assertTrue(rightClick(W, EnumFacing.UP, new ItemStack(RouterReborn.itemToolWrench)));
		// After the wrench removes that router and a rescan runs, the chest's count stays put.
		host.tick(cfg.scan_tickrate);
		before = count(beyond);
		cycle();
		cycle();
		assertEquals(before, count(beyond));
	}

	/** Three slots: the bottom face reaches slot 2, the top face slot 0, the others slot 1. */
	public static class FaceSlots extends TileEntityChest implements ISidedInventory {
		public int[] func_180463_a(EnumFacing face) {
			// Each face exposes exactly one slot, for example DOWN gives {2}; inserting and
			// extracting are allowed for any slot and face.
			return new int[] { face == EnumFacing.DOWN ? 2 : face == EnumFacing.UP ? 0 : 1 };
		}

		public boolean func_180462_a(int slot, ItemStack stack, EnumFacing face) {
			return true;
		}

		public boolean func_180461_b(int slot, ItemStack stack, EnumFacing face) {
			return true;
		}
	}

	/** Whatever useSide says; not while the redstone mode says no. */
	@Test
	public void extractPullsIntoTheBufferAndEjectsThroughTheFaceTowardsTheRouter() {
		routerTile r = router(RouterReborn.Router, null, 0);
		r.mode = routerTile.IOMODE.EXTRACT;
		r.upgEject = true;
		r.ejectSide = r.useSide = routerTile.SIDE.TOP;
		// The target above the router is reached through its bottom face, which is slot 2 of
		// FaceSlots.
		IInventory in = chest(W), out = place(R.func_177972_a(EnumFacing.UP), new BlockContainer(Material.field_151575_d) {
			public TileEntity func_149915_a(World world, int meta) {
				return new FaceSlots();
			}
		});
		// Slot 2 is filled with 64 dirt so the eject target has no room.
		out.func_70299_a(2, new ItemStack(Blocks.field_150346_d, 64));
		in.func_70299_a(5, cobble(3));
		for (int i = 0; i < 8; i++) cycle();
		assertEquals(0, count(in));
		// Extraction still empties the chest into the buffer while ejecting is blocked.
		assertEquals(3, r.func_70301_a(0).field_77994_a); // the eject target is full
		out.func_70299_a(2, null);
		r.redstoneType = 1;
		// Redstone mode 1 with no signal holds the buffer for four periods.
		for (int i = 0; i < 4; i++) cycle();
		assertEquals(3, r.func_70301_a(0).field_77994_a);
		r.redstoneType = 0;
		for (int i = 0; i < 4; i++) cycle();
		assertNull(r.func_70301_a(0));
		// With mode 0, all three items reach slot 2, so ejection went through the face towards the
		// router.
		assertEquals(3, out.func_70301_a(2).field_77994_a);
	}

	@Test
	public void ejectTargetIsNeverAnOutputTarget() {
		routerTile r = router(RouterReborn.Router, Blocks.field_150347_e, 4);
		r.upgEject = true;
		r.ejectSide = routerTile.SIDE.EAST;
		IInventory east = chest(E), west = chest(W);
		for (int i = 0; i < 8; i++) cycle();
		assertEquals(0, count(east));
		// With eject set to east, all four items go west and the east chest gets none.
		assertEquals(4, count(west));
	}

	@Test
	public void numberedModeFillsOnlyUseSlotSidedModeAsksTheInventory() {
		routerTile r = router(RouterReborn.Router, Blocks.field_150347_e, 4);
		IInventory chest = chest(E), barrel = place(W, RouterReborn.barrel);
		cycle();
		cycle();
		// In the default mode the first item lands in chest slot 0, and the barrel gets one item.
		assertEquals(1, count(chest));
		assertNotNull(chest.func_70301_a(0));
		assertEquals(1, count(barrel));
		r.sMode = routerTile.slotmode.numbered;
		r.useSlot = 4;
		cycle();
		cycle();
		cycle();
		assertEquals(1, chest.func_70301_a(0).field_77994_a);
		// In numbered mode with useSlot 4, three periods add two items to chest slot 4, slot 0
		// keeps 1, and the barrel gets nothing more.
		assertEquals(2, chest.func_70301_a(4).field_77994_a);
		assertEquals(1, count(barrel));
	}

	@Test
	public void bandwidthMovesWholeStacksThoroughStaysOnOneTargetSpeedSkipsFullOnes() {
		routerTile r = router(RouterReborn.Router, Blocks.field_150347_e, 64);
		IInventory east = chest(E), west = chest(W);
		r.upgBandwidth = true;
		cycle();
		// Bandwidth moves the whole stack of 64 in one period.
		assertEquals(64, count(east));
		r.upgBandwidth = false;
		r.upgThorow = true;
		r.func_70299_a(0, cobble(3));
		cycle();
		cycle();
		cycle();
		// Thorough sends all three items west over three periods.
		assertEquals(3, count(west));
		// All 27 east slots are filled with full stacks of dirt so east can take nothing.
		for (int s = 0; s < 27; s++) east.func_70299_a(s, new ItemStack(Blocks.field_150346_d, 64));
		r.upgThorow = false;
		r.upgNoDelay = true;
		r.func_70299_a(0, cobble(2));
		cycle();
		cycle();
		// With Speed, the full east chest is passed over and both items reach west in two periods:
		// 3 + 2 = 5.
		assertEquals(5, count(west));
	}

	@Test
	public void machineFilterWhitelistsOrBlacklistsByNameAndVisitNearStopsAtOthers() {
		routerTile r = router(RouterReborn.Router, Blocks.field_150347_e, 9);
		IInventory chest = chest(E), barrel = place(W, RouterReborn.barrel);
		IInventory behind = chest(W.func_177972_a(EnumFacing.WEST));
		r.upgMachineFilter = true;
		r.filterMachine = "tile.chest";
		for (int i = 0; i < 4; i++) cycle();
		assertEquals(0, count(barrel));
		// Whitelisting chests skips the barrel, yet the chest behind the barrel is still reached.
		assertTrue(count(chest) > 0 && count(behind) > 0);
		// The command carries R's coordinates 0:64:0 and sets visit near.
		RouterReborn.network.sendToServer(new RouterNetPackage("0:64:0:12:1")); // visit near, as the GUI sends it
		int before = count(behind);
		for (int i = 0; i < 3; i++) cycle();
		// With visit near on, the chest behind the barrel stops receiving.
		assertEquals(before, count(behind));
		RouterReborn.network.sendToServer(new RouterNetPackage("0:64:0:11:1")); // blacklist
		before = count(chest);
		for (int i = 0; i < 3; i++) cycle();
		// Blacklisting chests stops the east chest and sends items to the barrel.
		assertEquals(before, count(chest));
		assertTrue(count(barrel) > 0);
	}

	@Test
	public void itemFilterSlotsWhitelistBlacklistMetadataAndOreDictionary() {
		routerTile r = router(RouterReborn.Router, null, 0);
		chest(E);
		r.upgItemFilter = true;
		// Filter slot 3 holds one item with metadata 0; the chest east is the only target.
		r.func_70299_a(3, new ItemStack(Blocks.field_150344_f, 1, 0));
		assertTrue(moves(r, new ItemStack(Blocks.field_150344_f, 1, 0)));
		// A different metadata is held back and so is a different item.
		assertFalse(moves(r, new ItemStack(Blocks.field_150344_f, 1, 2)));
		assertFalse(moves(r, new ItemStack(Blocks.field_150347_e)));
		r.ignoreMetadata = true;
		assertTrue(moves(r, new ItemStack(Blocks.field_150344_f, 1, 2)));
		r.itemBlacklist = true;
		// In blacklist mode with metadata ignored, any metadata of the filtered item is held back
		// and other items move.
		assertFalse(moves(r, new ItemStack(Blocks.field_150344_f, 1, 1)));
		assertTrue(moves(r, new ItemStack(Blocks.field_150347_e)));
		r.itemBlacklist = false;
		OreDictionary.registerOre("logTest", new ItemStack(Blocks.field_150364_r));
		OreDictionary.registerOre("logTest", new ItemStack(Blocks.field_150363_s));
		r.func_70299_a(3, new ItemStack(Blocks.field_150364_r));
		// Two logs share an ore name, so filtering on one lets the other through.
		assertTrue(moves(r, new ItemStack(Blocks.field_150363_s)));
	}

	/** Did the item leave the buffer in a period? */
	boolean moves(routerTile r, ItemStack stack) {
		// The stack replaces the buffer and one period runs; an empty buffer afterwards means it
		// moved.
		r.func_70299_a(0, stack);
		cycle();
		return r.func_70301_a(0) == null;
	}

	@Test
	public void configBlacklistPatternsKeepMatchingInventoriesOut() {
		// The list holds an invalid pattern, "[", along with "HEST$"; the chest is kept out, and
		// transfers still run, sending all four items to the barrel.
		cfg.Blacklist = new String[] {"[", "HEST$"};
		router(RouterReborn.Router, Blocks.field_150347_e, 4);
		IInventory chest = chest(E), barrel = place(W, RouterReborn.barrel);
		for (int i = 0; i < 4; i++) cycle();
		assertEquals(0, count(chest));
		assertEquals(4, count(barrel));
	}

	@Test
	public void redstoneModesGateOnTheNeighboursSignal() {
		routerTile r = router(RouterReborn.Router, Blocks.field_150347_e, 20);
		IInventory chest = chest(E);
		BlockPos power = R.func_177972_a(EnumFacing.NORTH);
		r.redstoneType = 1;
		cycle();
		assertEquals(0, count(chest));
		// Mode 1 moves only while the neighbour north gives power.
		place(power, Blocks.field_150451_bX);
		cycle();
		assertEquals(1, count(chest));
		r.redstoneType = 2;
		// Mode 2 moves only without power, so nothing moves until the power block is removed.
		cycle();
		assertEquals(1, count(chest));
		world.func_175698_g(power);
		cycle();
		assertEquals(2, count(chest));
		r.redstoneType = 3;
		place(power, Blocks.field_150451_bX);
		cycle();
		cycle();
		// In mode 3, power held over two periods moves one item.
		assertEquals(3, count(chest));
		world.func_175698_g(power);
		cycle();
		place(power, Blocks.field_150451_bX);
		cycle();
		// Removing the power and placing it again moves one more, for a total of 4.
		assertEquals(4, count(chest));
	}

	@Test
	public void redstoneOutputModesGiveNeighboursASignal() {
		routerTile r = router(RouterReborn.RouterOld, null, 0);
		r.redstoneType = 4;
		cycle();
		// Mode 4 gives the east neighbour 15 with an empty buffer and 0 with 63 items.
		assertEquals(15, world.func_175687_A(E));
		r.func_70299_a(0, cobble(63));
		cycle();
		assertEquals(0, world.func_175687_A(E));
		r.redstoneType = 5;
		cycle();
		assertEquals(0, world.func_175687_A(E));
		r.func_70299_a(0, cobble(64));
		cycle();
		// Mode 5 gives 0 at 63 items and 15 at 64.
		assertEquals(15, world.func_175687_A(E));
		r.redstoneType = 6;
		r.func_70299_a(0, cobble(32));
		cycle();
		// Mode 6 gives 7 with 32 items in the buffer.
		assertEquals(7, world.func_175687_A(E));
	}
}
