// Stand-in for Minecraft's Material: whether a block's material is solid and whether placing replaces it.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, true); // air
	public static final Material field_151576_e = new Material(true, false); // rock
	public static final Material field_151573_f = new Material(true, false); // iron
	public static final Material field_151575_d = new Material(true, false); // wood
	public static final Material field_151578_c = new Material(true, false); // ground
	public static final Material field_151597_y = new Material(false, true); // snow layer
	public static final Material field_151594_q = new Material(false, false); // circuits (torches)

	private final boolean solid, replaceable;

	public Material(boolean solid, boolean replaceable) {
		this.solid = solid;
		this.replaceable = replaceable;
	}

	public boolean func_76220_a() {
		return solid;
	}

	public boolean isReplaceable() {
		return replaceable;
	}
}
