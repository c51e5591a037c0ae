// Stand-in for CodeChickenLib's Cuboid6: a box from its min and max corners (block units).
package codechicken.lib.vec;

public class Cuboid6 {
	public Vector3 min, max;

	public Cuboid6(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		min = new Vector3(minX, minY, minZ);
		max = new Vector3(maxX, maxY, maxZ);
	}
}
