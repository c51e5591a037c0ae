// Stand-in for Minecraft 1.7's IIcon: a texture handle (the mod only stores them).
package net.minecraft.util;

public interface IIcon {
}
