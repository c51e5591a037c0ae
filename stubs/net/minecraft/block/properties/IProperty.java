// Stand-in for Minecraft's IProperty: a block state property; the host reads its value from the metadata.
package net.minecraft.block.properties;

public interface IProperty {
	Comparable valueForMeta(int meta);
}
