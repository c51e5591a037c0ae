// Stand-in for Minecraft's EntityLivingBase: a living entity with equipment slots (0 held, 1-4 armour).
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) {
		super(world);
	}

	public abstract ItemStack func_71124_b(int slot);
}
