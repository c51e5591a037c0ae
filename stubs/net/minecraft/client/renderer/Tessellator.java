// Stand-in for Minecraft's Tessellator: one shared vertex buffer; draw hands its vertices to the no-op GL and returns their count.
package net.minecraft.client.renderer;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	private final WorldRenderer worldRenderer = new WorldRenderer();

	public static Tessellator func_178181_a() {
		return field_78398_a;
	}

	public WorldRenderer func_178180_c() {
		return worldRenderer;
	}

	public void func_78382_b() {
		worldRenderer.func_178970_b();
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
		worldRenderer.func_178985_a(x, y, z, u, v);
	}

	public int func_78381_a() {
		int drawn = worldRenderer.vertexCount;
		worldRenderer.vertexCount = 0;
		return drawn;
	}
}
