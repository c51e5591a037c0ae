// Stand-in for Minecraft's server: holds the server worlds, players and commands, ticks the worlds and measures tick times.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class MinecraftServer implements ICommandSender {
	private static MinecraftServer instance;

	public final Map<Integer, long[]> worldTickTimes = new Hashtable<Integer, long[]>();
	public final long[] field_71311_j = new long[100];
	/** Host: server worlds by dimension id. */
	public final Map<Integer, World> worlds = new TreeMap<Integer, World>();
	/** Host: players on the server. */
	public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
	/** Host: registered commands by name. */
	public final Map<String, ICommand> commands = new HashMap<String, ICommand>();
	private int tickCounter;

	public MinecraftServer() {
		instance = this;
	}

	public static MinecraftServer func_71276_C() {
		return instance;
	}

	/** Host: adds a server world. */
	public void addWorld(World world) {
		int dim = world.field_73011_w.func_177502_q();
		worlds.put(dim, world);
		worldTickTimes.put(dim, new long[100]);
	}

	/** Host: a player joins the server in its world. */
	public void addPlayer(EntityPlayerMP player) {
		players.add(player);
		if (!player.field_70170_p.field_73010_i.contains(player)) player.field_70170_p.field_73010_i.add(player);
	}

	/** Host: one server tick; every world is ticked and its time kept in ns; a container the player may no longer use closes. */
	public void tick() {
		long start = System.nanoTime();
		for (Map.Entry<Integer, World> e : worlds.entrySet()) {
			long t = System.nanoTime();
			e.getValue().tick();
			worldTickTimes.get(e.getKey())[tickCounter % 100] = System.nanoTime() - t;
		}
		field_71311_j[tickCounter % 100] = System.nanoTime() - start;
		tickCounter++;
		for (EntityPlayerMP player : players) if (!player.field_71070_bA.func_75145_c(player)) player.field_71070_bA = player.field_71069_bz;
	}

	/** Host: fires FMLServerStartingEvent to the loaded mods. */
	public void startServer() {
		Loader.instance().fireEvent(new FMLServerStartingEvent(this));
	}

	/** Host: runs a command line ("/rr tps 0") for the sender; errors go to the sender's chat. */
	public void executeCommand(ICommandSender sender, String line) {
		String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" +");
		ICommand command = commands.get(words[0]);
		if (command == null) {
			sender.func_145747_a(new ChatComponentTranslation("commands.generic.notFound"));
			return;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		try {
			command.func_71515_b(sender, args);
		} catch (CommandException e) {
			sender.func_145747_a(new ChatComponentTranslation(e.getMessage(), e.getErrorObjects()));
		}
	}

	public void func_145747_a(IChatComponent message) {
		System.out.println(message.func_150260_c());
	}
}
