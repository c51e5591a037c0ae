// Stand-in for Minecraft's PlayerCapabilities: flying allowed/on and the fly and walk speeds.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean field_75100_b, field_75101_c;
	/** Host reads: the speeds last set. */
	public float flySpeed = 0.05F, walkSpeed = 0.1F;

	public void func_75092_a(float speed) {
		flySpeed = speed;
	}

	public void func_82877_b(float speed) {
		walkSpeed = speed;
	}
}
