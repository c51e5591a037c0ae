// Stand-in for Minecraft's RenderItem: owns the item model registry; drawing an item into a GUI is stood in by no-op GL.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {
	private final ItemModelMesher mesher = new ItemModelMesher();

	public ItemModelMesher func_175037_a() {
		return mesher;
	}

	public void func_180450_b(ItemStack stack, int x, int y) {
	}

	public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
		func_180450_b(stack, x, y);
	}
}
