// Stand-in for Minecraft's RenderGlobal: the bounding-box outline the mod calls; GL is stood in, so nothing is drawn.
package net.minecraft.client.renderer;

import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal {
	public static void func_147590_a(AxisAlignedBB box, int color) {
	}
}
