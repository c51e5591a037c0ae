// Stand-in for Minecraft's IUpdatePlayerListBox: something updated every tick (1.8 tile entities).
package net.minecraft.server.gui;

public interface IUpdatePlayerListBox {
	void func_73660_a();
}
