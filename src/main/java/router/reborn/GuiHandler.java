/*
 * Builds the server container and the client screen for a GUI id and position; the two methods
 * must give the same answer per id so both sides pair up. Id 2 needs no tile entity at the
 * position. Id 1 returns null unless a router tile stands there, and any other id also gives null,
 * so nothing opens.
 */
package router.reborn;

import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

import router.reborn.gui.router.GuiRouter;
import router.reborn.gui.server.ContainerRouter;
import router.reborn.tileentity.routerTile;

/**
 * GUI 1: the router at x, y, z; GUI 2: the portable crafting grid, usable away from a table.
 */
public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		if (ID == 2) {
			return new ContainerWorkbench(player.field_71071_by, world, new BlockPos(x, y, z)) {
				@Override
				public boolean func_75145_c(EntityPlayer p) {
					// The reach check always passes, so the crafting grid stays open wherever the
					// player stands, with or without a crafting table at x, y, z.
					return true;
				}
			};
		}
		TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
		return ID == 1 && te instanceof routerTile ? new ContainerRouter(player.field_71071_by, (routerTile) te) : null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// The screen for id 2 is built from the same inventory, world and position as the server's
		// workbench container, so its slots line up with the container above.
		if (ID == 2) {
			return new GuiCrafting(player.field_71071_by, world, new BlockPos(x, y, z));
		}
		TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
		return ID == 1 && te instanceof routerTile ? new GuiRouter(player.field_71071_by, (routerTile) te) : null;
	}
}
