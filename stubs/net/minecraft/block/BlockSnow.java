// Stand-in for Minecraft's BlockSnow: the snow layer block, layers 1-8 from metadata 0-7.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;

public class BlockSnow extends Block {
	public static final PropertyInteger field_176315_a = new PropertyInteger("layers", 1, 8);

	public BlockSnow() {
		super(Material.field_151597_y);
	}
}
