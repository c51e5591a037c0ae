// Stand-in for Minecraft's NetHandlerPlayServer: a server player's connection; the host's client player is the one of the same name.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S2FPacketSetSlot;

public class NetHandlerPlayServer {
	public final EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player) {
		this.field_147369_b = player;
	}

	/** Host: the client player at the other end of this connection, or null. */
	public EntityPlayer clientPlayer() {
		EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
		if (client == null || !client.func_145748_c_().func_150260_c().equals(field_147369_b.func_145748_c_().func_150260_c())) return null;
		return client;
	}

	public void func_147359_a(Packet packet) {
		EntityPlayer client = clientPlayer();
		if (client == null) return;
		if (!(packet instanceof S2FPacketSetSlot)) throw new UnsupportedOperationException("this host doesn't deliver " + packet.getClass().getName());
		S2FPacketSetSlot p = (S2FPacketSetSlot) packet;
		if (p.windowId == client.field_71069_bz.field_75152_c && p.slot >= 9 && p.slot < 45) {
			client.field_71071_by.field_70462_a[p.slot >= 36 ? p.slot - 36 : p.slot] = ItemStack.func_77944_b(p.item);
		}
	}
}
