// Stand-in for Minecraft's PropertyInteger: an int property whose value is its minimum plus the metadata.
package net.minecraft.block.properties;

public class PropertyInteger implements IProperty {
	private final String name;
	private final int min, max;

	public PropertyInteger(String name, int min, int max) {
		this.name = name;
		this.min = min;
		this.max = max;
	}

	public Comparable valueForMeta(int meta) {
		return Math.min(min + meta, max);
	}

	@Override
	public String toString() {
		return name;
	}
}
