// Stand-in for Forge 1.7's ForgeDirection: the six directions, in face index order.
package net.minecraftforge.common.util;

public enum ForgeDirection {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
