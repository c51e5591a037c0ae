/*
 * Draws a flat coloured rectangle, then one 16x16 cell of the router texture centred in it. The
 * shade shows whether the button is disabled, selected, hovered or idle. DrawTooltips is separate
 * from drawing and uses the hover state and mouse position saved by the last draw.
 */
package router.reborn.gui.router;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

/**
 * Router GUI button: a 16x16 icon from GuiTextures (column x, row y below the panel) on a coloured
 * background; its display string is its tooltip.
 */
public class GuiImageButton extends GuiButton {
	/**
	 * Background colour factors from 0 to 1; alpha is not shaded. The ir, ig and ib factors tint
	 * the icon.
	 */
	public float br = 1, bg = 1, bb = 1, ba = 1;
	public float ir = 1, ig = 1, ib = 1;
	public boolean selected = false;
	int imgX, imgY;
	boolean hovered = false;
	int mouseX, mouseY;

	public GuiImageButton(int id, int x, int y, int w, int h, int imgX, int imgY) {
		super(id, x, y, w, h, "");
		setImageIndexes(imgX, imgY);
	}

	public void setImageIndexes(int x, int y) {
		imgX = x;
		imgY = y;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mx, int my) {
		if (!field_146125_m)
			return;
		mouseX = mx;
		mouseY = my;
		hovered = mx >= field_146128_h && my >= field_146129_i && mx < field_146128_h + field_146120_f && my < field_146129_i + field_146121_g;
		// Dark when disabled, brightest when selected.
		float f = !field_146124_l ? 0.3f : selected ? 1.0f : hovered ? 0.8f : 0.6f;
		// Packs ARGB from 0–1 factors: br = 1 with f = 0.6 gives red 153.
		func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g,
				((int) (ba * 255) << 24) | ((int) (br * f * 255) << 16) | ((int) (bg * f * 255) << 8) | (int) (bb * f * 255));
		GL11.glColor4f(ir, ig, ib, 1);
		mc.func_110434_K().func_110577_a(GuiRouter.GuiTextures);
		// Centred with (w - 16) / 2, so a 20-wide button insets the icon by 2. The texture cell is
		// at u = imgX·16, v = 166 + imgY·16.
		func_73729_b(field_146128_h + (field_146120_f - 16) / 2, field_146129_i + (field_146121_g - 16) / 2, imgX * 16, 166 + imgY * 16, 16, 16);
		// Resets the colour so later drawing is not tinted.
		GL11.glColor4f(1, 1, 1, 1);
	}

	public void DrawTooltips(Minecraft mc) {
		if (field_146125_m && hovered && field_146126_j.length() > 0)
			drawTooltip(mc, field_146126_j, mouseX, mouseY);
	}

	static void drawTooltip(Minecraft mc, String s, int x, int y) {
		// The box starts 9 px right of and 14 px above the cursor and is as wide as the text plus
		// padding. The text sits at +12, -12.
		func_73734_a(x + 9, y - 14, x + 15 + mc.field_71466_p.func_78256_a(s), y - 1, 0xF0100010);
		mc.field_71466_p.func_78276_b(s, x + 12, y - 12, 0xFFFFFF);
	}
}
