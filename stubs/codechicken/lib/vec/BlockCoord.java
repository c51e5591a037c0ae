// Stand-in for CodeChickenLib's BlockCoord: a block position as x, y, z ints.
package codechicken.lib.vec;

public class BlockCoord {
	public int x, y, z;

	public BlockCoord(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
