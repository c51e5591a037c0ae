// Stand-in for Minecraft's NBTBase: a named-binary-tag value that knows its type id and copies itself.
package net.minecraft.nbt;

public abstract class NBTBase {
	public abstract byte getId();

	public abstract NBTBase copy();
}
