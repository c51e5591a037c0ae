/*
 * A scrollable list drawn as a button. Drawing works out how many rows fit from the font height
 * plus one pixel, draws the slice starting at scroll and highlights the selected row. The press
 * handler stores the click's y, so Clicked, called afterwards, can map that y to a row. The
 * selection is an index into lst.
 */
package router.reborn.gui.router;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * Scrollable list for the router tabs: shows each item's name, selects the row clicked, and keeps
 * the real name the tab sends.
 */
public class GuiCustomList extends GuiButton {
	public ArrayList<ListItem> lst = new ArrayList<ListItem>();
	public boolean canScollUp = false;
	public boolean canScrollDown = false;
	/**
	 * -1 means nothing is selected.
	 */
	int selected = -1;
	int scroll = 0;
	/**
	 * Stays 0 until the first draw or scrollDown, so until then canScrollDown is true whenever the
	 * list has items.
	 */
	int rows = 0;
	int clickY;
	boolean hovered = false;
	int mouseX, mouseY;

	public class ListItem {
		public String name;
		public String realname;

		public ListItem(String name, String realname) {
			this.name = name;
			this.realname = realname;
		}
	}

	public GuiCustomList(int id, int x, int y, int w, int h, String text) {
		super(id, x, y, w, h, text);
	}

	public int getselectedindex() {
		return selected;
	}

	/**
	 * Selects the item whose real name is text, or nothing when none matches.
	 */
	public void selectFromText(String text) {
		selected = -1;
		// Every match overwrites the previous one, so with duplicate real names the last one wins.
		for (int i = 0; i < lst.size(); i++) {
			if (lst.get(i).realname.equals(text))
				selected = i;
		}
	}

	/**
	 * No bound is applied here; canScollUp tells whether a step up stays inside the list.
	 */
	public void scrollUp() {
		scroll--;
		updateScroll();
	}

	public void scrollDown(Minecraft mc) {
		scroll++;
		// Rows are recomputed here because this can run before any draw has set them.
		rows = field_146121_g / (mc.field_71466_p.field_78288_b + 1);
		updateScroll();
	}

	void updateScroll() {
		canScollUp = scroll > 0;
		canScrollDown = scroll + rows < lst.size();
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mx, int my) {
		// Stored before the inherited bounds check, so it holds the y of the latest press even
		// when that press missed.
		clickY = my;
		return super.func_146116_c(mc, mx, my);
	}

	/**
	 * Selects the row at the last press; true when that changed the selection.
	 */
	public boolean Clicked(Minecraft mc) {
		// With font height 9, rows are 10 px. A click 25 px below the top with scroll 3 selects 3
		// + 25/10 = 5. A click up to 9 px above the top truncates to 0 and selects row scroll.
		int i = scroll + (clickY - field_146129_i) / (mc.field_71466_p.field_78288_b + 1);
		if (i < 0 || i >= lst.size() || i == selected)
			return false;
		selected = i;
		return true;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mx, int my) {
		if (!field_146125_m)
			return;
		mouseX = mx;
		mouseY = my;
		hovered = mx >= field_146128_h && my >= field_146129_i && mx < field_146128_h + field_146120_f && my < field_146129_i + field_146121_g;
		int rh = mc.field_71466_p.field_78288_b + 1;
		// Rounded down, so a partial row at the bottom is not drawn.
		rows = field_146121_g / rh;
		updateScroll();
		func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, 0xFF000000);
		for (int i = scroll; i < lst.size() && i < scroll + rows; i++) {
			int y = field_146129_i + (i - scroll) * rh;
			if (i == selected)
				func_73734_a(field_146128_h, y, field_146128_h + field_146120_f, y + rh, 0xFF405080);
			mc.field_71466_p.func_78276_b(lst.get(i).name, field_146128_h + 2, y + 1, 0xFFFFFF);
		}
	}

	public void DrawTooltips(Minecraft mc) {
		// Shown only while visible, hovered and with a non-empty display string, using the mouse
		// position saved by the last draw.
		if (field_146125_m && hovered && field_146126_j.length() > 0)
			GuiImageButton.drawTooltip(mc, field_146126_j, mouseX, mouseY);
	}
}
