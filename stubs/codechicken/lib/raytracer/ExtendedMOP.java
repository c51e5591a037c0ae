// Stand-in for CodeChickenLib's ExtendedMOP: a block hit that also names the part hit (subHit, its index in the tile's part list).
package codechicken.lib.raytracer;

import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class ExtendedMOP extends MovingObjectPosition {
	public ExtendedMOP(Vec3 hit, EnumFacing side, BlockPos pos, int subHit) {
		super(hit, side, pos);
		this.subHit = subHit;
	}
}
