// Stand-in for LWJGL's Keyboard: key states the host sets, read by isKeyDown.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_LSHIFT = 42;
	public static final int KEY_RSHIFT = 54;
	public static final int KEY_DELETE = 211;

	private static final Set<Integer> down = new HashSet<Integer>();

	public static boolean isKeyDown(int key) {
		return down.contains(key);
	}

	/** Host: presses or releases a key. */
	public static void setKeyDown(int key, boolean isDown) {
		if (isDown) down.add(key);
		else down.remove(key);
	}
}
