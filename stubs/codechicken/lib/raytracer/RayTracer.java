// Stand-in for CodeChickenLib's RayTracer: traces the player's view into the parts of a multipart tile.
package codechicken.lib.raytracer;

import java.util.List;

import codechicken.lib.vec.Cuboid6;
import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;
import codechicken.multipart.minecraft.McMetaPart;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class RayTracer {
	private static final double REACH = 5;
	// face entered when moving along +axis / -axis, for x, y, z (EnumFacing indexes)
	private static final int[][] FACES = { { 4, 5 }, { 0, 1 }, { 2, 3 } };

	/** The nearest part of the multipart tile at x, y, z on the player's line of sight, or null. */
	public static MovingObjectPosition retraceBlock(World world, EntityPlayer player, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		// Only a multipart tile is traced, and any other block gives null here. CodeChickenLib
		// traces any block through its collision ray trace; here only McMetaPart bounds can be
		// hit.
		if (!(tile instanceof TileMultipart)) return null;
		double yaw = Math.toRadians(player.field_70177_z), pitch = Math.toRadians(player.field_70125_A);
		double[] eye = { player.field_70165_t - x, player.field_70163_u + player.func_70047_e() - y, player.field_70161_v - z };
		double[] look = { -Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch) };
		ExtendedMOP best = null;
		double bestDist = REACH;
		List<TMultiPart> parts = ((TileMultipart) tile).jPartList();
		for (int i = 0; i < parts.size(); i++) {
			if (!(parts.get(i) instanceof McMetaPart)) continue;
			Cuboid6 box = ((McMetaPart) parts.get(i)).getBounds();
			double[] min = { box.min.x, box.min.y, box.min.z }, max = { box.max.x, box.max.y, box.max.z };
			double near = Double.NEGATIVE_INFINITY, far = Double.POSITIVE_INFINITY;
			int side = 0;
			for (int a = 0; a < 3; a++) {
				if (look[a] == 0) {
					if (eye[a] < min[a] || eye[a] > max[a]) far = -1;
					continue;
				}
				double t1 = (min[a] - eye[a]) / look[a], t2 = (max[a] - eye[a]) / look[a];
				if (Math.min(t1, t2) > near) {
					near = Math.min(t1, t2);
					side = FACES[a][look[a] > 0 ? 0 : 1];
				}
				far = Math.min(far, Math.max(t1, t2));
			}
			double dist = Math.max(near, 0);
			if (dist <= far && dist < bestDist) {
				bestDist = dist;
				Vec3 hit = new Vec3(x + eye[0] + look[0] * dist, y + eye[1] + look[1] * dist, z + eye[2] + look[2] * dist);
				best = new ExtendedMOP(hit, EnumFacing.values()[side], new BlockPos(x, y, z), i);
			}
		}
		return best;
	}
}
