// Stand-in for Minecraft's block state implementation: one (block, metadata) pair; Block keeps one per metadata value.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class StateImplementation implements IBlockState {
	public final Block block;
	public final int meta;

	public StateImplementation(Block block, int meta) {
		this.block = block;
		this.meta = meta;
	}

	public Block func_177230_c() {
		return block;
	}

	public Comparable func_177229_b(IProperty property) {
		return property.valueForMeta(meta);
	}

	@Override
	public String toString() {
		return block.func_149739_a() + "@" + meta;
	}
}
