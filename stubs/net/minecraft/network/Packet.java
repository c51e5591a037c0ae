// Stand-in for Minecraft's Packet: a message from the server to a client.
package net.minecraft.network;

public interface Packet {
}
