// Stand-in for BuildCraft's TileQuarry: each tick does one quarry step and moves the head at its base speed.
package buildcraft.factory;

import net.minecraft.tileentity.TileEntity;

public class TileQuarry extends TileEntity {
	public static final double BASE_HEAD_SPEED = 0.1;
	/** Host: quarry steps done, and the distance the head has moved. */
	public int steps;
	public double headPos;

	@Override
	public void func_145845_h() {
		steps++;
		moveHead(BASE_HEAD_SPEED);
	}

	public void moveHead(double instantSpeed) {
		headPos += instantSpeed;
	}
}
