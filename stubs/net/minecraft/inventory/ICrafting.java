// Stand-in for Minecraft's ICrafting: a watcher of a container (the mod only passes them on).
package net.minecraft.inventory;

public interface ICrafting {
}
