// Stand-in for Minecraft's BlockPos: a block position; offset by a facing.
package net.minecraft.util;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos func_177972_a(EnumFacing side) {
		return new BlockPos(func_177958_n() + side.func_82601_c(), func_177956_o() + side.func_96559_d(), func_177952_p() + side.func_82599_e());
	}
}
