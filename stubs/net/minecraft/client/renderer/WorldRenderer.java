// Stand-in for Minecraft's WorldRenderer (1.8.0): collects the vertices of the shape being drawn.
package net.minecraft.client.renderer;

public class WorldRenderer {
	int vertexCount;

	public void func_178970_b() {
		vertexCount = 0;
	}

	public void func_178985_a(double x, double y, double z, double u, double v) {
		vertexCount++;
	}
}
