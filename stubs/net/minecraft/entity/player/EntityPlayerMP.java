// Stand-in for Minecraft's EntityPlayerMP: a player on the server, with its connection and its block/item actions.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICommandSender {
	public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
	public final ItemInWorldManager field_71134_c = new ItemInWorldManager(this);

	public EntityPlayerMP(World world, String name) {
		super(world, name);
	}
}
