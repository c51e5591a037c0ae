package router.reborn.gui.router;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import router.reborn.gui.IItab;
import router.reborn.gui.server.ContainerRouter;
import router.reborn.gui.slot.fakeSlot;
import router.reborn.tileentity.routerTile;

/**
 * Tabbed router screen: tabMain and tabRedstone, then one tab per installed upgrade, chosen by the
 * icons above the panel. The router's lastTab keeps the tab shown last.
 */
public class GuiRouter extends GuiContainer {

	public static final ResourceLocation GuiTextures = new ResourceLocation(
			"RouterReborn".toLowerCase(),
			"textures/gui/routergui.png");
	public routerTile Inventory;
	public int xxSize = 176;
	public int yySize = 166;
	ArrayList<IItab> tabs = new ArrayList<IItab>();
	IItab shown;
	int lastButton = 0;

	public GuiRouter(InventoryPlayer inventory, routerTile entity) {
		super(new ContainerRouter(inventory, entity));
		Inventory = entity;
		field_146999_f = xxSize;
		field_147000_g = yySize;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		tabs.clear();
		tabs.add(new tabMain());
		tabs.add(new tabRedstone());
		if (Inventory.upgBandwidth)
			tabs.add(new tabBandwidth());
		if (Inventory.upgNoDelay)
			tabs.add(new tabSpeed());
		if (Inventory.upgThorow)
			tabs.add(new tabThorough());
		if (Inventory.upgItemFilter)
			tabs.add(new tabItem());
		if (Inventory.upgMachineFilter)
			tabs.add(new tabMachine());
		if (Inventory.upgEject)
			tabs.add(new tabAutoeject());
		for (IItab tab : tabs) {
			tab.initGui(this);
			tab.registerButtons(0, this);
			tab.HideContent(field_147002_h);
		}
		shown = tabs.get(0);
		showTab(Inventory.lastTab < tabs.size() ? Inventory.lastTab : 0);
	}

	public void registerButton(GuiButton btn) {
		field_146292_n.add(btn);
	}

	public void UnregisterButton(GuiButton btn) {
		field_146292_n.remove(btn);
	}

	void showTab(int i) {
		shown.HideContent(field_147002_h);
		Inventory.lastTab = i;
		shown = tabs.get(i);
		shown.Show(field_147002_h);
	}

	/**
	 * Drops a tab whose upgrade was removed and shows the one after it (or the first).
	 */
	public void removeTab(IItab tab) {
		int i = tabs.indexOf(tab);
		tabs.remove(i);
		showTab(i < tabs.size() ? i : 0);
	}

	/**
	 * Tab icons are 18x18, 20 px apart, just above the panel.
	 */
	private boolean overTab(int i, int x, int y) {
		return func_146978_c(i * 20, -20, 18, 18, x, y);
	}

	@Override
	protected void func_73864_a(int x, int y, int button) {
		lastButton = button;
		for (int i = 0; i < tabs.size(); i++) {
			if (overTab(i, x, y)) {
				showTab(i);
				return;
			}
		}
		// A click on a filter slot first clears it, so the container puts the new copy there.
		for (int k = 0; k < field_147002_h.field_75151_b.size(); ++k) {
			Slot slot = field_147002_h.field_75151_b.get(k);
			if (slot instanceof fakeSlot && func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, x, y)) {
				slot.func_75209_a(1);
				break;
			}
		}
		shown.MouseClick(x, y, button);
		super.func_73864_a(x, y, button);
	}

	@Override
	protected void func_146284_a(GuiButton guibutton) {
		shown.ActionPerformed(guibutton, lastButton);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Upgrade tabs remove themselves on Delete (command 8); Escape still closes the screen.
		shown.KeyPress(typedChar, keyCode);
		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		String s = StatCollector.func_74838_a(shown.GetTooltip());
		this.field_146289_q.func_78276_b(s, xxSize / 2 - this.field_146289_q.func_78256_a(s) / 2, 6, 4210752);
		shown.Draw();
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GuiTextures);
		int k = (field_146294_l - xxSize) / 2;
		int l = (field_146295_m - yySize) / 2;
		this.func_73729_b(k, l, 0, 0, xxSize, yySize);
		// Each tab icon sits on the 18x18 slot patch at 176,0.
		for (int i = 0; i < tabs.size(); i++)
			this.func_73729_b(k + i * 20, l - 20, 176, 0, 18, 18);
		shown.DrawBG();
		for (int i = 0; i < tabs.size(); i++) {
			ItemStack icon = tabs.get(i).GetItem();
			if (icon != null)
				this.field_146297_k.func_175599_af().func_180450_b(icon, k + i * 20 + 1, l - 19);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		shown.MouseMove(mouseX, mouseY);
		shown.DrawTooltip();
		for (int i = 0; i < tabs.size(); i++) {
			if (overTab(i, mouseX, mouseY))
				GuiImageButton.drawTooltip(field_146297_k, StatCollector.func_74838_a(tabs.get(i).GetTooltip()), mouseX, mouseY);
		}
	}
}
