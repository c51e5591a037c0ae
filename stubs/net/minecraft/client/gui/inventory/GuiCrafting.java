// Stand-in for Minecraft's GuiCrafting: the crafting-table screen over a ContainerWorkbench.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class GuiCrafting extends GuiContainer {
	public GuiCrafting(InventoryPlayer inventory, World world, BlockPos pos) {
		super(new ContainerWorkbench(inventory, world, pos));
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// the game's own textures are not part of this stand-in, so none is bound
		func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}
}
