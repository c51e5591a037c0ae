// Stand-in for Minecraft's NetworkManager: a connection, passed to onDataPacket (this host passes none).
package net.minecraft.network;

public class NetworkManager {
}
