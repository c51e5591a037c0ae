// Stand-in for LWJGL's GL11: calls draw nothing; only the matrix stack depth is kept.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	public static final int GL_LIGHTING = 0x0B50;
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_TEXTURE_2D = 0x0DE1;

	private static int depth = 0;

	/** Host: current matrix stack depth. */
	public static int depth() {
		return depth;
	}

	public static void glPushMatrix() {
		depth++;
	}

	public static void glPopMatrix() {
		if (depth == 0) throw new IllegalStateException("matrix stack underflow");
		depth--;
	}

	/**
	 * This and the later GL calls do nothing in this stub, whereas LWJGL passes each one to
	 * OpenGL.
	 */
	public static void glTranslated(double x, double y, double z) {
	}

	public static void glTranslatef(float x, float y, float z) {
	}

	public static void glRotatef(float angle, float x, float y, float z) {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glColor4f(float r, float g, float b, float a) {
	}

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

	public static void glBlendFunc(int src, int dst) {
	}

	public static void glLineWidth(float width) {
	}

	public static void glDepthMask(boolean flag) {
	}
}
