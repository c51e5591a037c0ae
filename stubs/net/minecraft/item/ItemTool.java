// Stand-in for Minecraft's ItemTool: a one-per-stack tool of a material, fast on its effective blocks, worn by use.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class ItemTool extends Item {
	private final Set effectiveBlocks;
	private final Item.ToolMaterial toolMaterial;

	/**
	 * attackDamage is ignored here; Minecraft adds it to the material's damage against entities.
	 */
	protected ItemTool(float attackDamage, Item.ToolMaterial material, Set effectiveBlocks) {
		this.toolMaterial = material;
		this.effectiveBlocks = effectiveBlocks;
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}

	@Override
	public float func_150893_a(ItemStack stack, Block block) {
		return effectiveBlocks.contains(block) ? toolMaterial.func_77998_b() : 1.0F;
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World world, Block block, BlockPos pos, EntityLivingBase entity) {
		if (block.func_176195_g(world, pos) != 0.0F) stack.func_77972_a(1, entity);
		return true;
	}

	public Item.ToolMaterial func_150913_i() {
		return toolMaterial;
	}

	public String func_77861_e() {
		return toolMaterial.toString();
	}
}
