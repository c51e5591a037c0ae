// Stand-in for Minecraft's RenderManager: the renderer for each entity (one plain renderer for all) and the font.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;

public class RenderManager {
	private final FontRenderer font;
	private final Render render = new Render();

	public RenderManager(FontRenderer font) {
		this.font = font;
	}

	public Render func_78713_a(Entity entity) {
		return render;
	}

	public FontRenderer func_78716_a() {
		return font;
	}
}
