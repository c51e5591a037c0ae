package router.reborn.network;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import router.reborn.tileentity.TileEntityBarrel;

/**
 * Syncs a barrel to clients: marking its block for update sends the barrel's description packet.
 */
public class NetworkHandler {
	public static void UpdateClients(TileEntityBarrel barrel, BlockPos pos, World world) {
		world.func_175689_h(pos);
	}

	public static void UpdateClients(TileEntityBarrel barrel, int x, int y, int z, World world) {
		world.func_147471_g(x, y, z);
	}
}
