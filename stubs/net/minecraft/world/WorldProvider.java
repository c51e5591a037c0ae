// Stand-in for Minecraft's WorldProvider: the dimension of a world.
package net.minecraft.world;

public class WorldProvider {
	public int field_76574_g;

	public WorldProvider(int dimension) {
		this.field_76574_g = dimension;
	}

	public int func_177502_q() {
		return field_76574_g;
	}
}
