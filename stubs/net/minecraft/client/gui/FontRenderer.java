// Stand-in for Minecraft's FontRenderer: 6 px per shown character, 9 px lines; drawn text is kept for the host.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public int field_78288_b = 9;
	/** Host: every string drawn, in order. */
	public final List<String> drawn = new ArrayList<String>();

	public int func_78256_a(String text) {
		if (text == null) return 0;
		// formatting codes (section sign and one character) are not shown
		return 6 * text.replaceAll("\u00a7.", "").length();
	}

	public int func_78276_b(String text, int x, int y, int color) {
		drawn.add(text);
		return x + func_78256_a(text);
	}

	public int func_175063_a(String text, float x, float y, int color) {
		return func_78276_b(text, (int) x, (int) y, color) + 1;
	}

	public int func_78261_a(String text, int x, int y, int color) {
		return func_175063_a(text, x, y, color);
	}
}
