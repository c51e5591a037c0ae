// Stand-in for Minecraft's NBTTagList: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<NBTBase>();
	byte type;

	public byte getId() {
		return 9;
	}

	public NBTBase copy() {
		NBTTagList c = new NBTTagList();
		c.type = type;
		for (NBTBase t : tags) c.tags.add(t.copy());
		return c;
	}

	public void func_74742_a(NBTBase tag) {
		if (tags.isEmpty()) type = tag.getId();
		if (tag.getId() == type) tags.add(tag);
	}

	public NBTTagCompound func_150305_b(int i) {
		return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
	}

	public int func_74745_c() {
		return tags.size();
	}

	@Override
	public boolean equals(Object o) {
		// Only the tags are compared here; Minecraft's list equality also compares the element
		// type.
		return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
