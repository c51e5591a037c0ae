// Stand-in for Minecraft's S2FPacketSetSlot: sets one slot of a window on the client.
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class S2FPacketSetSlot implements Packet {
	public final int windowId;
	public final int slot;
	public final ItemStack item;

	public S2FPacketSetSlot(int windowId, int slot, ItemStack item) {
		this.windowId = windowId;
		this.slot = slot;
		this.item = item;
	}
}
