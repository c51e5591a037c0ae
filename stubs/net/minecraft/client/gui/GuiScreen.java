// Stand-in for Minecraft's GuiScreen: buttons, size, clicks that fire actionPerformed, Escape closing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public FontRenderer field_146289_q;
	public int field_146294_l;
	public int field_146295_m;
	public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();

	/** Host: what displaying the screen does: size it, clear its buttons, initGui. */
	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n) if (button.field_146125_m) button.func_146112_a(field_146297_k, mouseX, mouseY);
	}

	protected void func_146284_a(GuiButton button) {
	}

	protected void func_73864_a(int x, int y, int mouseButton) {
		if (mouseButton != 0) return;
		for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
			if (button.func_146116_c(field_146297_k, x, y)) {
				func_146284_a(button);
				return;
			}
		}
	}

	protected void func_73869_a(char typedChar, int keyCode) {
		if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
	}

	public static boolean func_146272_n() {
		return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
	}

	/** Host: a mouse click at x, y (0 left, 1 right). */
	public void click(int x, int y, int mouseButton) {
		func_73864_a(x, y, mouseButton);
	}

	/** Host: a typed key. */
	public void typeKey(char typedChar, int keyCode) {
		func_73869_a(typedChar, keyCode);
	}
}
