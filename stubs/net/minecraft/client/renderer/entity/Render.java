// Stand-in for Minecraft's Render: draws an entity at a place; GL is stood in, so it only counts its draws.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class Render {
	/** Host: how many entities this renderer drew. */
	public int renderCount;

	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		renderCount++;
	}
}
