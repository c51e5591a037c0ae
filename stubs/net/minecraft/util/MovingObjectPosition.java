// Stand-in for Minecraft's MovingObjectPosition: what a ray hit, as block position and face.
package net.minecraft.util;

public class MovingObjectPosition {
	public enum MovingObjectType {
		MISS, BLOCK, ENTITY
	}

	public MovingObjectType field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3 field_72307_f;
	public int field_72311_b, field_72312_c, field_72309_d;
	public int subHit = -1;
	private final BlockPos pos;

	public MovingObjectPosition(MovingObjectType type, Vec3 hit, EnumFacing side, BlockPos pos) {
		this.field_72313_a = type;
		this.field_72307_f = hit;
		this.field_178784_b = side;
		this.pos = pos;
		if (pos != null) {
			field_72311_b = pos.func_177958_n();
			field_72312_c = pos.func_177956_o();
			field_72309_d = pos.func_177952_p();
		}
	}

	public MovingObjectPosition(Vec3 hit, EnumFacing side, BlockPos pos) {
		this(MovingObjectType.BLOCK, hit, side, pos);
	}

	public BlockPos func_178782_a() {
		return pos;
	}
}
