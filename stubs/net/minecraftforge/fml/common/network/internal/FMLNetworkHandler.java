// Stand-in for FML's FMLNetworkHandler: opens a mod GUI, the Container on the server and the screen on the player's client.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler {
	public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer client = player;
		World clientWorld = world;
		if (player instanceof EntityPlayerMP) {
			Object container = handler.getServerGuiElement(id, player, world, x, y, z);
			if (container == null) return;
			// No window id is set and no crafting listener is added here, though FML does both
			// when a container opens.
			player.field_71070_bA = (Container) container;
			client = ((EntityPlayerMP) player).field_71135_a.clientPlayer();
			if (client == null) return;
			clientWorld = mc.field_71441_e;
		}
		mc.func_147108_a((GuiScreen) handler.getClientGuiElement(id, client, clientWorld, x, y, z));
	}
}
