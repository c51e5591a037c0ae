// Stand-in for Forge's DimensionManager: the ids of the server's worlds.
package net.minecraftforge.common;

import net.minecraft.server.MinecraftServer;

public class DimensionManager {
	public static Integer[] getIDs() {
		return MinecraftServer.func_71276_C().worlds.keySet().toArray(new Integer[0]);
	}
}
