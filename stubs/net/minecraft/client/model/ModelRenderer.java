// Stand-in for Minecraft's ModelRenderer: a model part with pivot and angles; render moves the no-op GL matrix and counts draws.
package net.minecraft.client.model;

import org.lwjgl.opengl.GL11;

public class ModelRenderer {
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78809_i;
	/** Host: how many times this part was rendered. */
	public int renderCount;
	private float pivotX, pivotY, pivotZ;

	public ModelRenderer(ModelBase base, int u, int v) {
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
		return this;
	}

	public void func_78793_a(float x, float y, float z) {
		pivotX = x;
		pivotY = y;
		pivotZ = z;
	}

	public ModelRenderer func_78787_b(int width, int height) {
		return this;
	}

	public void func_78785_a(float scale) {
		float toDegrees = (float) (180 / Math.PI);
		GL11.glPushMatrix();
		GL11.glTranslatef(pivotX * scale, pivotY * scale, pivotZ * scale);
		GL11.glRotatef(field_78808_h * toDegrees, 0, 0, 1);
		GL11.glRotatef(field_78796_g * toDegrees, 0, 1, 0);
		GL11.glRotatef(field_78795_f * toDegrees, 1, 0, 0);
		GL11.glPopMatrix();
		renderCount++;
	}
}
