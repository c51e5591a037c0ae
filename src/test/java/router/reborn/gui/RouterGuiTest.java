/*
 * Drives the router's screen the way a player would and checks what reaches the server router.
 * Each test places a router at R, and open() puts a chest east and a barrel west before
 * right-clicking it, so the machine list has two entries. frame() renders the open screen with the
 * mouse at a panel point and returns the strings drawn, and click() and tab() build on it.
 * Keyboard keys are static state, so releaseKeys() runs after every test to keep a held Delete or
 * Shift from reaching the next one.
 */
package router.reborn.gui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import router.reborn.HostTest;
import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.cfg;
import router.reborn.gui.router.GuiRouter;
import router.reborn.gui.server.ContainerRouter;
import router.reborn.tileentity.routerTile;
import router.reborn.tileentity.routerTile.SIDE;

/** Issue 4 (J7): the router GUI as a player uses it, and its messages. */
public class RouterGuiTest extends HostTest {
	/**
	 * E and W are the neighbours east and west of R, where open() and the tests put the chest and
	 * the barrel.
	 */
	static final BlockPos R = new BlockPos(0, 64, 0), E = R.func_177972_a(EnumFacing.EAST), W = R.func_177972_a(EnumFacing.WEST);
	final Minecraft mc = Minecraft.func_71410_x();
	/**
	 * k and l place a 176 by 166 panel in the middle of the display; the tests add them to
	 * panel-relative points, so a click at (10, 25) lands at k + 10, l + 25.
	 */
	final int k = (mc.displayWidth - 176) / 2, l = (mc.displayHeight - 166) / 2;

	@After
	public void releaseKeys() {
		Keyboard.setKeyDown(Keyboard.KEY_DELETE, false);
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
	}

	/** With a chest east and a barrel west. */
	routerTile open(routerTile r) {
		place(E, Blocks.field_150486_ae);
		place(W, RouterReborn.barrel);
		host.tick(1);
		assertTrue(rightClick(R, EnumFacing.UP, null));
		return r;
	}

	/** The strings drawn, mouse at x, y of the panel. */
	List<String> frame(int x, int y) {
		// The font records every string drawn, so it is cleared first to keep only this frame's
		// strings.
		mc.field_71466_p.drawn.clear();
		mc.field_71462_r.func_73863_a(k + x, l + y, 0);
		// A copy is returned because the next frame() clears the shared list.
		return new ArrayList<String>(mc.field_71466_p.drawn);
	}

	void click(int x, int y) {
		// A frame is drawn at the same mouse point before the click, as a player sees the screen
		// before clicking.
		frame(x, y);
		mc.field_71462_r.click(k + x, l + y, 0);
	}

	void tab(int i) {
		// Tab buttons sit 20 pixels apart from x = 2, 18 pixels above the panel, so tab 4 is
		// clicked at (82, -18).
		click(i * 20 + 2, -18);
	}

	static String settings(routerTile t) {
		// The 18 settings are joined into one string so that a single assertEquals compares them
		// all in a fixed order, and a field out of place shows in the message.
		return Arrays.asList(t.upgBandwidth, t.upgNoDelay, t.upgMachineFilter, t.filterMachine, t.useSide, t.mode, t.useSlot, t.upgItemFilter,
				t.upgThorow, t.ejectSide, t.upgEject, t.upgRedstone, t.redstoneType, t.itemBlacklist, t.machineBlackList, t.visitNear, t.ignoreMetadata, t.sMode).toString();
	}

	@Test
	public void openingSendsSettingsAndMachinesAndShowsATabPerUpgradeNamedFromTheLanguageFile() {
		routerTile r = place(R, RouterReborn.Router);
		r.upgBandwidth = r.upgMachineFilter = r.upgThorow = r.machineBlackList = r.ignoreMetadata = true; // alternating, so a shifted field shows
		r.filterMachine = "tile.chest";
		r.useSide = SIDE.WEST;
		r.mode = routerTile.IOMODE.EXTRACT;
		r.useSlot = 5;
		r.ejectSide = SIDE.NORTH;
		r.redstoneType = 2;
		r.sMode = routerTile.slotmode.numbered;
		open(r);
		// The client world's tile at R must hold the same settings and machine names once the
		// screen has opened.
		routerTile c = (routerTile) host.client.func_175625_s(R);
		assertEquals(settings(r), settings(c));
		// The machine list follows open(): the chest east, then the barrel west.
		assertEquals(Arrays.asList("tile.chest", "tile.barrelT1"), c.mcList);
		assertTrue(player.field_71070_bA instanceof ContainerRouter);
		assertTrue(mc.field_71462_r instanceof GuiRouter);
		String[] names = {"Router", "Redstone", "Bandwidth", "Thorough", "Machine Filter"};
		// Hovering tab i makes its name the last string drawn; with the five upgrades set above
		// there are five tabs.
		for (int i = 0; i < names.length; i++) assertEquals(names[i], last(frame(i * 20 + 2, -18)));
		// Past the last tab, hovering draws the same as hovering inside the panel, so no sixth tab
		// exists.
		assertEquals(frame(0, 0), frame(names.length * 20 + 2, -18));
		tab(4);
		List<String> shown = frame(0, 0);
		assertTrue(shown.containsAll(Arrays.asList("Machine Filter", "Barrel (Tier 1)")));
		// Escape closes the screen entirely, leaving no current screen.
		mc.field_71462_r.typeKey((char) 27, Keyboard.KEY_ESCAPE);
		assertNull(mc.field_71462_r);
		rightClick(R, EnumFacing.UP, null);
		// After reopening, the first frame equals the one taken on the Machine Filter tab, so the
		// selected tab is kept across closing.
		assertEquals(shown, frame(0, 0));
	}

	@Test
	public void eachTabsControlsChangeTheServerRouter() {
		routerTile r = place(R, RouterReborn.Router);
		r.upgItemFilter = r.upgMachineFilter = r.upgEject = true;
		open(r);
		click(10, 25); // extract
		assertEquals(routerTile.IOMODE.EXTRACT, r.mode);
		click(87, 44); // slot mode
		assertEquals(routerTile.slotmode.numbered, r.sMode);
		// With Shift held the slot button steps by 10, so useSlot goes from 0 to 10; Shift is
		// released before the next click so it steps normally.
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, true);
		click(59, 25); // slot +10
		assertEquals(10, r.useSlot);
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
		click(87, 44); // side mode
		click(112, 44); // west
		assertEquals(routerTile.slotmode.sided, r.sMode);
		assertEquals(SIDE.WEST, r.useSide);
		tab(1);
		click(131, 62); // scroll down one of seven modes
		// Rows are 10 pixels high from y = 27; one row scrolled plus the fifth row gives mode
		// index 5.
		click(11, 27 + 4 * 10 + 2); // fifth row shown: the sixth mode
		assertEquals(5, r.redstoneType);
		tab(2);
		click(154, 28);
		click(134, 28);
		assertTrue(r.itemBlacklist && r.ignoreMetadata);
		tab(3);
		click(11, 27 + 2 * 10 + 2); // third row: the barrel
		assertEquals("tile.barrelT1", r.filterMachine);
		click(154, 42); // visit near
		assertTrue(r.visitNear);
		click(154, 62);
		assertTrue(r.machineBlackList);
		tab(4);
		click(150, 44); // east
		assertEquals(SIDE.EAST, r.ejectSide);
	}

	@Test
	public void deleteOnAnUpgradeTabRemovesItAndDropsItsItemAtTheRouter() {
		routerTile r = place(R, RouterReborn.RouterOld);
		r.upgBandwidth = r.upgMachineFilter = true;
		open(r);
		Keyboard.setKeyDown(Keyboard.KEY_DELETE, true);
		// Delete on the main tab changes nothing and drops nothing.
		mc.field_71462_r.typeKey((char) 0, Keyboard.KEY_DELETE); // the main tab stays
		assertTrue(r.upgBandwidth && r.upgMachineFilter);
		assertEquals(0, world.loadedEntityList.size());
		tab(2);
		mc.field_71462_r.typeKey((char) 0, Keyboard.KEY_DELETE);
		assertFalse(r.upgBandwidth);
		// With Bandwidth removed, Machine Filter moves up into the third place and becomes the
		// selected tab, so the next Delete removes it.
		assertEquals("Machine Filter", last(frame(2 * 20 + 2, -18))); // shown next, now the third tab
		mc.field_71462_r.typeKey((char) 0, Keyboard.KEY_DELETE);
		assertFalse(r.upgMachineFilter);
		// With both upgrades gone, nothing is left in the third tab place.
		assertEquals(frame(0, 0), frame(2 * 20 + 2, -18));
		List<Item> dropped = new ArrayList<Item>();
		for (Entity e : world.loadedEntityList) {
			// Each drop's position, truncated to whole numbers, must be the router's block.
			assertEquals(R, new BlockPos((int) e.field_70165_t, (int) e.field_70163_u, (int) e.field_70161_v));
			dropped.add(((EntityItem) e).func_92059_d().func_77973_b());
		}
		// Items drop in removal order: bandwidth first, then machine filter.
		assertEquals(Arrays.asList(RouterReborn.itmBWT, RouterReborn.itmMCH), dropped);
	}

	@Test
	public void filterSlotsTakeACopyOfTheClickedStackAndClearOnClick() {
		routerTile r = place(R, RouterReborn.Router);
		r.upgItemFilter = true;
		open(r);
		ItemStack cobble = cobble(5);
		player.field_71071_by.cursor = cobble;
		// Only Router, Redstone and the item filter tab exist here, so tab 2 is the filter tab; on
		// the main tab the same point does not reach the filter slot.
		click(9, 47); // hidden on the main tab
		assertNull(r.func_70301_a(1));
		tab(2);
		click(9, 47);
		assertSame(Item.func_150898_a(Blocks.field_150347_e), r.func_70301_a(1).func_77973_b());
		// The filter slot holds a zero-sized stack of the same item, and the cursor keeps its own
		// stack of 5 untouched.
		assertEquals(0, r.func_70301_a(1).field_77994_a);
		assertSame(cobble, player.field_71071_by.cursor);
		assertEquals(5, cobble.field_77994_a);
		click(9, 47);
		assertNull(r.func_70301_a(1));
	}

	@Test
	public void openingTheGuiKeepsTheMachineFilter() {
		routerTile r = place(R, RouterReborn.Router);
		r.upgMachineFilter = r.visitNear = true; // chests only, none reached through the barrel
		r.filterMachine = "tile.chest";
		// Nine items in the buffer give the router something to send during the four periods
		// below.
		r.func_70299_a(0, cobble(9));
		IInventory behind = place(W.func_177972_a(EnumFacing.WEST), Blocks.field_150486_ae);
		open(r);
		// Four transfer periods are ticked; the chest behind the barrel must still receive
		// nothing, so opening the screen did not reset the filter.
		host.tick(4 * cfg.tickrate);
		assertEquals(0, count(behind));
	}

	@Test
	public void commandsThatDoNotApplyLeaveTheRouterAsItWas() {
		routerTile r = place(R, RouterReborn.Router);
		host.tick(1);
		NBTTagCompound before = new NBTTagCompound(), after = new NBTTagCompound();
		r.func_145841_b(before);
		// Both packets name R's coordinates 0:64:0; neither command applies to this bare router.
		RouterReborn.network.sendToServer(new RouterNetPackage("0:64:0:99:1"));
		RouterReborn.network.sendToServer(new RouterNetPackage("0:64:0:8:3")); // no bandwidth upgrade to remove
		r.func_145841_b(after);
		// The saved NBT is compared before and after, so any changed field fails the test, and no
		// item may drop.
		assertEquals(before, after);
		assertEquals(0, world.loadedEntityList.size());
	}

	/**
	 * Returns the last string drawn; it throws on an empty list.
	 */
	static String last(List<String> l) {
		return l.get(l.size() - 1);
	}
}
