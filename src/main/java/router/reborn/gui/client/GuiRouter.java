/*
 * Client-side screen for a router tile. It builds a set of buttons, shows only the ones for the
 * current page (guiScreen 1 to 8) and relabels them from the tile's fields on each foreground
 * draw. A click changes the tile's fields locally and sends the server a colon-joined string
 * "x:y:z:command:value". Pages 2 to 8 are shown only while the matching upgrade flag is set:
 * rollGui steps the page number by the last mouse button, and ChangeGuiScreen recurses past pages
 * that are off. lastButton is shared by paging and by every cycling button, so a right click steps
 * backward.
 */
package router.reborn.gui.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.gui.server.ContainerRouter;
import router.reborn.gui.slot.fakeSlot;
import router.reborn.tileentity.routerTile;

@SideOnly(Side.CLIENT)
public class GuiRouter extends GuiContainer {

	/**
	 * The tile that every label is read from and every click writes to; fields are changed here
	 * before the message is sent, so the next draw already shows the new value.
	 */
	private routerTile Inventory;
	public static final ResourceLocation GuiTextures = new ResourceLocation(
			"RouterReborn".toLowerCase(),
			"textures/gui/routergui.png");
	public GuiButton extractBtn;
	public GuiButton upgradesBtn;
	public GuiButton negBtn;
	public GuiButton posBtn;
	public GuiButton sideBtn;
	public GuiButton machineBtn;
	public GuiButton ejectBtn;
	public GuiButton redstoneButton;

	/**
	 * Creates all eight buttons, whose ids 1 to 8 are the cases in func_146284_a.
	 * negBtn/sideBtn/posBtn, machineBtn, ejectBtn and redstoneButton all sit on row y+42 and
	 * overlap, so ChangeGuiScreen must keep at most one group visible at a time.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// The origin is half the difference between each pair of sizes, e.g. 400 and 176 give 112,
		// and every button and the background use it.
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		extractBtn = new GuiButton(1, x + 8, y + 20, 50, 20, "Insert");
		upgradesBtn = new GuiButton(2, x + 82, y + 20, 20, 20, "--");
		negBtn = new GuiButton(3, x + 8, y + 42, 20, 20, "-");
		sideBtn = new GuiButton(4, x + 30, y + 42, 116, 20, "Top");
		posBtn = new GuiButton(5, x + 148, y + 42, 20, 20, "+");
		machineBtn = new GuiButton(6, x + 8, y + 42, 160, 20, "All");
		ejectBtn = new GuiButton(7, x + 108, y + 42, 60, 20, "None");
		this.redstoneButton = new GuiButton(8, x + 8, y + 42, 160, 20, "None");
		field_146292_n.add(extractBtn);
		field_146292_n.add(upgradesBtn);
		field_146292_n.add(negBtn);
		field_146292_n.add(sideBtn);
		field_146292_n.add(posBtn);
		field_146292_n.add(machineBtn);
		field_146292_n.add(ejectBtn);
		field_146292_n.add(redstoneButton);

	}

	/**
	 * Index 0 to 6 to side; the side and eject buttons store lookup[index] and send the bare
	 * index, with index 6 being ALL.
	 */
	routerTile.SIDE lookup[] = { routerTile.SIDE.BOTTOM,
			routerTile.SIDE.TOP, routerTile.SIDE.NORTH, routerTile.SIDE.SOUTH,
			routerTile.SIDE.WEST, routerTile.SIDE.EAST,
			routerTile.SIDE.ALL };
	/**
	 * Labels indexed by a side's getCode(); code 6 reads "All" on page 1, but page 7 shows "None"
	 * for it instead.
	 */
	String sides[] = { "Bottom", "Top", "§1North§r", "§2South§r",
			"§5West§r", "§eEast§r", "All" };
	/**
	 * Snapshot of the tile's mcList, refilled whenever page 2 is set up; button 6 cycles through
	 * it.
	 */
	ArrayList<String> machines = new ArrayList();
	ContainerRouter ct;

	public GuiRouter(InventoryPlayer inventory, routerTile entity) {
		super(new ContainerRouter(inventory, entity));
		Inventory = entity;
	}

	/**
	 * Starts at 0, which is not a page: the first foreground draw falls into its default case and
	 * moves to page 1.
	 */
	int guiScreen = 0;
	/**
	 * Mirrors the tile's filterMachine, refreshed on every foreground draw.
	 */
	String mac = "";

	/**
	 * Hit test over the 16 by 16 square at the slot's position.
	 */
	private boolean isMouseOverSlot(Slot slot, int mouseX, int mouseY) {
		return this.func_146978_c(slot.field_75223_e, slot.field_75221_f,
				16, 16, mouseX, mouseY);
	}

	/**
	 * Returns the first container slot under the point, or null when none is.
	 */
	private Slot getSlotAtPosition(int mouseX, int mouseY) {
		for (int k = 0; k < this.field_147002_h.field_75151_b.size(); ++k) {
			Slot slot = this.field_147002_h.field_75151_b.get(k);

			if (this.isMouseOverSlot(slot, mouseX, mouseY)) {
				return slot;
			}
		}
		return null;
	}

	int lastButton = 0;

	/**
	 * lastButton is recorded first so that button handlers run from super below see it. The first
	 * fake slot under the cursor gets func_75209_a(1).
	 */
	@Override
	protected void func_73864_a(int x, int y, int button) {
		lastButton = button;
		for (int k = 0; k < super.field_147002_h.field_75151_b.size(); ++k) {
			Slot slot = super.field_147002_h.field_75151_b.get(k);
			if (slot instanceof fakeSlot && isMouseOverSlot(slot, x, y)) {
				slot.func_75209_a(1);
				break;
			}
		}
		// A right click above panel top + 65 is passed to super as button 0, which is what fires
		// buttons, while lastButton still holds 1, so the handler steps backward.
		if (button == 1 && y < (field_146295_m - field_147000_g) / 2 + 65) {
			super.func_73864_a(x, y, 0);
		} else {
			super.func_73864_a(x, y, button);
		}
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// While Delete is held, screens 2 to 7 tell the server to remove
		// that screen's upgrade (command 8, screen number as argument). It clears the flag here
		// too, then moves on, since ChangeGuiScreen would skip the screen anyway.
		if (Keyboard.isKeyDown(Keyboard.KEY_DELETE)) {
			// Only pages 2 to 7 react; on pages 1 and 8, Delete falls through to the default key
			// handling. rollGui moves in the direction of the last mouse button, not of the key.
			switch (guiScreen) {
			case 2:
				RouterReborn.network.sendToServer(new RouterNetPackage(
						String.format("%d:%d:%d:%d:%d",
								Inventory.field_145851_c,
								Inventory.field_145848_d,
								Inventory.field_145849_e, 8, 2)));
				Inventory.upgMachineFilter = false;
				rollGui();
				ChangeGuiScreen(guiScreen);
				break;
			case 3:
				RouterReborn.network.sendToServer(new RouterNetPackage(
						String.format("%d:%d:%d:%d:%d",
								Inventory.field_145851_c,
								Inventory.field_145848_d,
								Inventory.field_145849_e, 8, 3)));
				Inventory.upgBandwidth = false;
				rollGui();
				ChangeGuiScreen(guiScreen);
				break;
			case 4:
				RouterReborn.network.sendToServer(new RouterNetPackage(
						String.format("%d:%d:%d:%d:%d",
								Inventory.field_145851_c,
								Inventory.field_145848_d,
								Inventory.field_145849_e, 8, 4)));
				Inventory.upgNoDelay = false;
				rollGui();
				ChangeGuiScreen(guiScreen);
				break;
			case 5:
				RouterReborn.network.sendToServer(new RouterNetPackage(
						String.format("%d:%d:%d:%d:%d",
								Inventory.field_145851_c,
								Inventory.field_145848_d,
								Inventory.field_145849_e, 8, 5)));
				Inventory.upgThorow = false;
				rollGui();
				ChangeGuiScreen(guiScreen);
				break;
			case 6:
				RouterReborn.network.sendToServer(new RouterNetPackage(
						String.format("%d:%d:%d:%d:%d",
								Inventory.field_145851_c,
								Inventory.field_145848_d,
								Inventory.field_145849_e, 8, 6)));
				Inventory.upgItemFilter = false;
				rollGui();
				ChangeGuiScreen(guiScreen);
				break;
			case 7:
				RouterReborn.network.sendToServer(new RouterNetPackage(
						String.format("%d:%d:%d:%d:%d",
								Inventory.field_145851_c,
								Inventory.field_145848_d,
								Inventory.field_145849_e, 8, 7)));
				Inventory.upgEject = false;
				rollGui();
				ChangeGuiScreen(guiScreen);
				break;
			}

		}
		// Runs for every key, including after an upgrade was removed.
		super.func_73869_a(typedChar, keyCode);
	}

	/**
	 * Draws the tile name centred at the top, then reapplies the page layout and writes the page's
	 * labels and text.
	 */
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		String s = Inventory.func_145825_b();
		this.field_146289_q.func_78276_b(
				s,
				this.field_146999_f / 2
						- this.field_146289_q.func_78256_a(s) / 2, 6,
				4210752);

		// ChangeGuiScreen hides every button, so the upgrades button is hidden first and shown
		// again if any of the seven upgrade flags is set.
		this.upgradesBtn.field_146125_m = false;
		// Done every frame: this reapplies visibility, recopies mcList on page 2, and rolls off
		// the current page as soon as its upgrade flag turns off.
		ChangeGuiScreen(guiScreen);
		if (this.Inventory.upgBandwidth)
			this.upgradesBtn.field_146125_m = true;
		if (this.Inventory.upgMachineFilter)
			this.upgradesBtn.field_146125_m = true;
		if (this.Inventory.upgNoDelay)
			this.upgradesBtn.field_146125_m = true;
		if (this.Inventory.upgItemFilter)
			this.upgradesBtn.field_146125_m = true;
		if (this.Inventory.upgEject)
			this.upgradesBtn.field_146125_m = true;
		if (this.Inventory.upgRedstone)
			this.upgradesBtn.field_146125_m = true;
		if (this.Inventory.upgThorow)
			this.upgradesBtn.field_146125_m = true;
		// An empty filter is normalised to "All" in both mac and the tile.
		mac = Inventory.filterMachine;
		if ("".equals(mac)) {
			mac = "All";
			Inventory.filterMachine = "All";
		}
		switch (guiScreen) {
		case 1:
			if (this.Inventory.mode == routerTile.IOMODE.OUTPUT)
				this.extractBtn.field_146126_j = "Insert";
			else
				this.extractBtn.field_146126_j = "Extract";
			if (this.Inventory.sMode == routerTile.slotmode.sided) {
				this.negBtn.field_146124_l = false;
				this.posBtn.field_146124_l = false;
				// E.g. OUTPUT mode with useSide code 1 gives "into Top sides"; in numbered mode it
				// shows "into slot: 4" and the +/- buttons are enabled.
				this.sideBtn.field_146126_j = ((this.Inventory.mode == routerTile.IOMODE.OUTPUT) ? "into "
						: "from ")
						+ sides[(this.Inventory.useSide.getCode())]
						+ " sides";
			} else {
				this.negBtn.field_146124_l = true;
				this.posBtn.field_146124_l = true;

				this.sideBtn.field_146126_j = ((this.Inventory.mode == routerTile.IOMODE.OUTPUT) ? "into "
						: "from ") + "slot: " + this.Inventory.useSlot;
			}

			break;
		case 2:
			if (this.Inventory.mode == routerTile.IOMODE.OUTPUT)
				this.extractBtn.field_146126_j = "Insert";
			else
				this.extractBtn.field_146126_j = "Extract";
			this.machineBtn.field_146126_j = mac;
			break;
		case 3:
			if (this.Inventory.mode == routerTile.IOMODE.OUTPUT)
				this.extractBtn.field_146126_j = "Insert";
			else
				this.extractBtn.field_146126_j = "Extract";
			String ss = "Bandwidth";
			this.field_146289_q.func_78276_b(ss, 8, 44, 4210752);

			ss = "Move stacks at a time";
			this.field_146289_q.func_78276_b(ss, 8, 54, 4210752);
			break;
		case 4:
			if (this.Inventory.mode == routerTile.IOMODE.OUTPUT)
				this.extractBtn.field_146126_j = "Insert";
			else
				this.extractBtn.field_146126_j = "Extract";
			ss = "Speed Boost";
			this.field_146289_q.func_78276_b(ss, 8, 44, 4210752);
			ss = "No delay when visiting machines";
			this.field_146289_q.func_78276_b(ss, 8, 54, 4210752);
			break;
		case 5:
			ss = "Thoroughness";
			this.field_146289_q.func_78276_b(ss, 8, 44, 4210752);
			ss = "Always finish serving machines";
			this.field_146289_q.func_78276_b(ss, 8, 54, 4210752);
			break;
		case 6:
			if (this.Inventory.mode == routerTile.IOMODE.OUTPUT)
				this.extractBtn.field_146126_j = "Insert";
			else
				this.extractBtn.field_146126_j = "Extract";
			break;
		case 7:
			// Code 6 reads "None" here. The button is enabled only in EXTRACT mode but stays
			// visible.
			this.ejectBtn.field_146126_j = (Inventory.ejectSide.getCode() == 6) ? "None"
					: sides[Inventory.ejectSide.getCode()];
			this.ejectBtn.field_146124_l = Inventory.mode == routerTile.IOMODE.EXTRACT;
			ss = "Eject:";
			// Right-aligns "Eject:" so it ends at x 104, just left of ejectBtn at 108.
			this.field_146289_q.func_78276_b(ss,
					104 - this.field_146289_q.func_78256_a(ss), 49, 4210752);
			break;
		case 8:
			// redstoneType 0 to 6 each have a label; any other value leaves the previous label in
			// place.
			switch (Inventory.redstoneType) {
			case 0:
				this.redstoneButton.field_146126_j = "None";
				break;
			case 1:
				this.redstoneButton.field_146126_j = "Active with signal";
				break;
			case 2:
				this.redstoneButton.field_146126_j = "Active with no signal";
				break;
			case 3:
				this.redstoneButton.field_146126_j = "Active once per pulse";
				break;
			case 4:
				this.redstoneButton.field_146126_j = "Emit when empty";
				break;
			case 5:
				this.redstoneButton.field_146126_j = "Emit when full";
				break;
			case 6:
				this.redstoneButton.field_146126_j = "Emit proportional to stack";
				break;

			}
			break;
		// Covers 0 and any number past 8, e.g. 9 after rolling forward from page 8.
		default:
			guiScreen = 1;
			ChangeGuiScreen(guiScreen);
			break;
		}

	}

	/**
	 * Button 0 steps forward and any other button steps back; 0 wraps to 8. There is no upper wrap
	 * here: 9 leaves every button hidden until the next foreground draw resets it to 1.
	 */
	void rollGui() {
		if (lastButton == 0)
			guiScreen++;
		else
			guiScreen--;
		if (guiScreen == 0) {
			guiScreen = 8;
		}
	}

	/**
	 * Each skipped page rolls one step and recurses; page 1 never skips, and rolling past 8 ends
	 * at a number with no case. So the recursion always stops within a few steps, e.g. from 2
	 * backward with no upgrades it lands on 1.
	 */
	private void ChangeGuiScreen(int screenId) {
		hideAll();
		switch (screenId) {
		case 1:
			extractBtn.field_146125_m = true;
			negBtn.field_146125_m = true;
			sideBtn.field_146125_m = true;
			posBtn.field_146125_m = true;
			break;
		case 2:
			if (!this.Inventory.upgMachineFilter) {
				rollGui();
				ChangeGuiScreen(guiScreen);
				return;
			}
			machines.clear();
			// Copies the list instead of holding the tile's own, so button 6 indexes a stable
			// snapshot.
			machines.addAll((Collection) Inventory.mcList.clone());
			extractBtn.field_146125_m = true;
			machineBtn.field_146125_m = true;
			break;
		case 3:
			if (!Inventory.upgBandwidth) {
				rollGui();
				ChangeGuiScreen(guiScreen);
				return;
			}
			extractBtn.field_146125_m = true;
			break;
		case 4:
			if (!Inventory.upgNoDelay) {
				rollGui();
				ChangeGuiScreen(guiScreen);
				return;
			}
			extractBtn.field_146125_m = true;
			break;
		case 5:
			if (!Inventory.upgThorow) {
				rollGui();
				ChangeGuiScreen(guiScreen);
				return;
			}
			extractBtn.field_146125_m = true;
			break;
		case 6:
			if (!Inventory.upgItemFilter) {
				rollGui();
				ChangeGuiScreen(guiScreen);
				return;
			}
			extractBtn.field_146125_m = true;
			// bring the filter slots back into view
			for (int j = 1; j < 10; j++) {
				// Container slots 1 to 9 are the filter slots; y 46 places them over the strip
				// drawn by func_146976_a.
				Slot slot = super.field_147002_h.func_75139_a(j);
				slot.field_75221_f = 46;
			}
			break;
		case 7:
			if (!Inventory.upgEject) {
				rollGui();
				ChangeGuiScreen(guiScreen);
				return;
			}
			extractBtn.field_146125_m = true;
			ejectBtn.field_146125_m = true;
			break;
		case 8:
			if (!Inventory.upgRedstone) {
				rollGui();
				ChangeGuiScreen(guiScreen);
				return;
			}
			extractBtn.field_146125_m = true;
			redstoneButton.field_146125_m = true;
			break;
		default:

		}
	}

	/**
	 * Hides every registered button, the upgrades button included, which the foreground draw shows
	 * again afterward.
	 */
	private void hideAll() {
		for (int i = 0; i < this.field_146292_n.size(); i++) {
			this.field_146292_n.get(i).field_146125_m = false;
		}
		// move the filter slots off screen
		for (int j = 1; j < 10; j++) {
			Slot slot = super.field_147002_h.func_75139_a(j);
			// A y of -25000 puts the slots far outside the panel, so they are neither drawn nor
			// hit by isMouseOverSlot.
			slot.field_75221_f = -25000;
		}
	}

	/**
	 * Binds the panel texture and draws it at the centred origin with full white tint.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GuiTextures);
		int k = (field_146294_l - field_146999_f) / 2;
		int l = (field_146295_m - field_147000_g) / 2;
		this.func_73729_b(k, l, 0, 0, field_146999_f, field_147000_g);

		// Page 6 adds a 162 by 18 strip from texture position (0, 238) at offset (7, 45) behind
		// the filter slots at y 46.
		if (guiScreen == 6) {
			func_73729_b(k + 7, l + 45, 0, 238, 162, 18);
		}
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		// The message command numbers are 1 mode, 3 slot, 4 side, 5 machine, 7 eject and 9
		// redstone; button 2 only changes the page and sends nothing.
		switch (guibutton.field_146127_k) {
		case 1:
			if (this.Inventory.mode == routerTile.IOMODE.OUTPUT) {
				this.Inventory.mode = routerTile.IOMODE.EXTRACT;
				this.extractBtn.field_146126_j = "Extract";
			} else {
				this.Inventory.mode = routerTile.IOMODE.OUTPUT;
				this.extractBtn.field_146126_j = "Insert";
			}
			// The value is "1" for EXTRACT and "0" for OUTPUT.
			RouterReborn.network.sendToServer(new RouterNetPackage(String
					.format("%d:%d:%d:%d:%s", Inventory.field_145851_c,
							Inventory.field_145848_d,
							Inventory.field_145849_e, 1,
							Inventory.mode == routerTile.IOMODE.EXTRACT ? "1"
									: "0")));
			break;
		case 2:
			this.rollGui();
			this.ChangeGuiScreen(guiScreen);
			break;
		case 3:
			// The slot number is clamped at 0 going down; button 5 clamps at 127 going up, and
			// both send command 3.
			int s = Inventory.useSlot;
			if (--s < 0)
				s = 0;
			Inventory.useSlot = s;
			RouterReborn.network.sendToServer(new RouterNetPackage(String
					.format("%d:%d:%d:%d:%s", Inventory.field_145851_c,
							Inventory.field_145848_d,
							Inventory.field_145849_e, 3, s)));
			break;
		case 4:
			// Cycles through 7 positions with wrap: e.g. code 5 with a left click gives 6 (ALL,
			// numbered mode), and another left click gives 0 (BOTTOM, sided mode).
			int sideIndex = Inventory.useSide.getCode();
			if (lastButton == 0)
				sideIndex++;
			else
				sideIndex--;
			if (sideIndex > 6)
				sideIndex = 0;
			if (sideIndex < 0)
				sideIndex = 6;
			if (sideIndex == 6) {
				Inventory.sMode = routerTile.slotmode.numbered;
			} else
				Inventory.sMode = routerTile.slotmode.sided;
			Inventory.useSide = lookup[sideIndex];

			RouterReborn.network.sendToServer(new RouterNetPackage(String
					.format("%d:%d:%d:%d:%s", Inventory.field_145851_c,
							Inventory.field_145848_d,
							Inventory.field_145849_e, 4, sideIndex)));
			break;
		case 5:
			int slot = Inventory.useSlot;
			if (++slot > 127)
				slot = 127;
			Inventory.useSlot = slot;
			RouterReborn.network.sendToServer(new RouterNetPackage(String
					.format("%d:%d:%d:%d:%s", Inventory.field_145851_c,
							Inventory.field_145848_d,
							Inventory.field_145849_e, 3, slot)));
			break;
		case 6:
			// From "All" it picks entry 0; from a listed name it moves one step by button. Index
			// -1, past the end, or a name not in the list all give "All". With [A, B], left clicks
			// go All, A, B, All; an empty list always gives "All".
			int res = -1;
			if (!mac.equalsIgnoreCase("All")) {
				for (int j = 0; j < machines.size(); j++) {
					if (mac.equals(machines.get(j))) {
						res = j + (lastButton == 0 ? 1 : -1);
						break;
					}
				}
			} else {
				res = 0;
			}
			if ((res == -1) || (res >= machines.size())) {
				mac = "All";
				Inventory.filterMachine = mac;

			} else {
				mac = machines.get(res);
				Inventory.filterMachine = mac;
			}
			// The machine name goes out as text, so it becomes the fifth colon-separated field as
			// is.
			RouterReborn.network.sendToServer(new RouterNetPackage(String
					.format("%d:%d:%d:%d:%s", Inventory.field_145851_c,
							Inventory.field_145848_d,
							Inventory.field_145849_e, 5, mac)));
			break;
		case 7:
			// Same 0 to 6 wrap as the side button, but the slot mode is left alone; code 6 is
			// displayed as "None".
			int ejectIndex = Inventory.ejectSide.getCode();
			if (lastButton == 0)
				ejectIndex++;
			else
				ejectIndex--;
			if (ejectIndex > 6)
				ejectIndex = 0;
			if (ejectIndex < 0)
				ejectIndex = 6;
			Inventory.ejectSide = lookup[ejectIndex];
			RouterReborn.network.sendToServer(new RouterNetPackage(String
					.format("%d:%d:%d:%d:%d", Inventory.field_145851_c,
							Inventory.field_145848_d,
							Inventory.field_145849_e, 7, ejectIndex)));
			break;
		case 8:
			// Cycles redstoneType through 0 to 6 with wrap in both directions, e.g. 6 with a left
			// click becomes 0, then sends it as command 9.
			if (lastButton == 0)
				Inventory.redstoneType += 1;
			else
				Inventory.redstoneType -= 1;
			if (Inventory.redstoneType > 6)
				Inventory.redstoneType = 0;
			if (Inventory.redstoneType < 0)
				Inventory.redstoneType = 6;
			RouterReborn.network.sendToServer(new RouterNetPackage(String
					.format("%d:%d:%d:%d:%d", Inventory.field_145851_c,
							Inventory.field_145848_d,
							Inventory.field_145849_e, 9,
							Inventory.redstoneType)));
			break;
		}
	}
}
