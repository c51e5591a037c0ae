package host;

import java.io.File;

import codechicken.multipart.MultipartMod;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import router.reborn.RouterReborn;
import router.reborn.asm.RouterRebornLoadingPlugin;
import router.reborn.tileentity.routerTile;

/**
 * The host's part, as Forge and the game would do it: a server world with its client copy, the
 * mod loaded through its event handlers, the server started; then a router between two chests.
 */
public class RunExample {
	public final MinecraftServer server = new MinecraftServer();
	public final World world = new World(0, false);
	public final World client = new World(0, true);
	public final EntityPlayerMP player = new EntityPlayerMP(world, "Player");

	/** A fresh server and client world; the mod is loaded once per run, as Forge does. */
	public RunExample(File dir) {
		world.clientMirror = client;
		server.addWorld(world);
		server.addPlayer(player);
		Minecraft.func_71410_x().field_71441_e = client;
		Minecraft.func_71410_x().field_71439_g = new EntityPlayer(client, "Player");
		if (!Loader.isModLoaded("routerreborn")) {
			// The host ships BuildCraft's and ForgeMultipart's stand-ins, and coremods are handed over before any mod loads.
			Loader.instance().loadedMods.add("BuildCraft|Core");
			Loader.instance().loadedMods.add("ForgeMultipart");
			MultipartMod.load();
			Loader.instance().loadCoremod(RouterRebornLoadingPlugin.class, dir);
			Loader.instance().loadMod(RouterReborn.class, new File(dir, "config"));
		}
		RouterReborn.routers.clear();
		server.startServer();
	}

	/** Game ticks: the server's worlds, then the client's world. */
	public void tick(int ticks) {
		for (int t = 0; t < ticks; t++) {
			server.tick();
			client.tick();
		}
	}

	public static void main(String[] args) {
		RunExample host = new RunExample(new File("target/run"));
		BlockPos at = new BlockPos(0, 64, 0);
		host.world.func_180501_a(at, RouterReborn.Router.func_176223_P(), 3);
		host.world.func_180501_a(at.func_177972_a(EnumFacing.EAST), Blocks.field_150486_ae.func_176223_P(), 3);
		host.world.func_180501_a(at.func_177972_a(EnumFacing.WEST), Blocks.field_150486_ae.func_176223_P(), 3);
		routerTile router = (routerTile) host.world.func_175625_s(at);
		router.func_70299_a(0, new ItemStack(Blocks.field_150347_e, 10));
		host.tick(100);
		System.out.println("router buffer: " + router.func_70301_a(0));
		for (EnumFacing side : new EnumFacing[]{EnumFacing.EAST, EnumFacing.WEST}) {
			IInventory chest = (IInventory) host.world.func_175625_s(at.func_177972_a(side));
			int n = 0;
			for (int s = 0; s < chest.func_70302_i_(); s++) if (chest.func_70301_a(s) != null) n += chest.func_70301_a(s).field_77994_a;
			System.out.println("chest " + side + ": " + n + " items");
		}
	}
}
