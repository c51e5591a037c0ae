// Stand-in for Minecraft's TileEntityRendererDispatcher: special renderers by tile class; the host renders a tile through it.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	/** Host: renderers by tile entity class. */
	public final Map<Class<?>, TileEntitySpecialRenderer> renderers = new HashMap<Class<?>, TileEntitySpecialRenderer>();

	/** Host: draws a tile with the renderer bound to its class or nearest superclass; false if none is. */
	public boolean renderTileEntity(TileEntity tile, float partialTicks) {
		for (Class<?> c = tile.getClass(); c != null; c = c.getSuperclass()) {
			TileEntitySpecialRenderer renderer = renderers.get(c);
			if (renderer != null) {
				renderer.func_180535_a(tile, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, partialTicks, -1);
				return true;
			}
		}
		return false;
	}
}
