// Stand-in for Minecraft's Gui: the drawing helpers GUIs call; GL is stood in, so they draw nothing.
package net.minecraft.client.gui;

public class Gui {
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
	}

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
	}
}
