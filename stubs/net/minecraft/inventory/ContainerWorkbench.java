// Stand-in for Minecraft's ContainerWorkbench: a 3x3 crafting grid plus the player's slots, usable near its position (no recipes are known here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class ContainerWorkbench extends Container {
	private final BlockPos pos;

	public ContainerWorkbench(InventoryPlayer inventory, World world, BlockPos pos) {
		this.pos = pos;
		InventoryCrafting grid = new InventoryCrafting(this, 3, 3);
		for (int i = 0; i < 9; i++) func_75146_a(new Slot(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
		for (int i = 0; i < 27; i++) func_75146_a(new Slot(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
		for (int i = 0; i < 9; i++) func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
	}

	public boolean func_75145_c(EntityPlayer player) {
		return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
	}
}
