/*
 * Server command "rr" that acts on its first argument. "creload" rereads the mod config and
 * reports either success or the exception message to the sender. "tps" prints mean tick time and
 * TPS, either for every loaded dimension plus an overall line or for one given dimension. No
 * argument, "help" or any other word raises a usage error. The server is held through a weak
 * reference, so getServer returns null once the server object has been collected.
 */
package router.reborn.util;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.NumberInvalidException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.common.DimensionManager;

import router.reborn.RouterReborn;

public class CommandRR_ReloadConfig extends CommandBase
{
	/**
	 * Prints milliseconds with three decimals, e.g. 12.5 becomes "12.500".
	 */
	private static final DecimalFormat timeFormatter = new DecimalFormat("########0.000");
	private WeakReference<MinecraftServer> server;

	public CommandRR_ReloadConfig(MinecraftServer server) {
		this.server = new WeakReference<MinecraftServer>(server);
	}


	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "routerreborn:commands.rr.usage";
	}


	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		if (args.length == 0)
			throw new WrongUsageException("routerreborn:commands.rr.usage");
		if ("help".equals(args[0]))
			throw new WrongUsageException("routerreborn:commands.rr.usage");
		if ("creload".equals(args[0])) {
			ReloadConfig(sender, args);
		} else if ("tps".equals(args[0])) {
			displayTPS(sender, args);
		} else {
			throw new WrongUsageException("routerreborn:commands.rr.usage");
		}
	}
	
	/**
	 * Any exception from readConfig is caught and its message is sent as chat text, so a bad
	 * config is reported back to the sender instead of failing the command.
	 */
	private void ReloadConfig(ICommandSender sender, String[] args) {
		
		sender.func_145747_a(new ChatComponentTranslation("Reloading config....", new Object[0]));
		
		try {
			RouterReborn.readConfig(RouterReborn.pr);
			sender.func_145747_a(new ChatComponentTranslation("Config Reloaded!", new Object[0]));
		}catch(Exception e) {
			sender.func_145747_a(new ChatComponentTranslation(e.getMessage(), new Object[0]));
		}		
	}


	private void displayTPS(ICommandSender sender, String[] args) throws CommandException
	{
		// With no second argument the summary path runs. With one, a non-numeric value is
		// swallowed and dim stays 0, so "rr tps abc" reports dimension 0.
		int dim = 0;
		boolean summary = true;
		if (args.length > 1) {
			try {
				dim = func_175755_a(args[1]);
			} catch (NumberInvalidException e) {
			}
			summary = false;
		}

		if (summary) {
			for (Integer dimId : DimensionManager.getIDs())
			{
				// The mean is scaled by 1e-6 to milliseconds, and TPS is 1000 divided by that,
				// capped at 20. For example, 40 ms gives 25, which is capped to 20, and 100 ms
				// gives 10.
				double worldTickTime = mean(getServer().worldTickTimes.get(dimId)) * 1.0E-6D;
				double worldTPS = Math.min(1000.0 / worldTickTime, 20);
				sender.func_145747_a(new ChatComponentTranslation("commands.forge.tps.summary", String.format("Dim %d", (dimId)), timeFormatter.format(worldTickTime), timeFormatter.format(worldTPS)));
			}
			double meanTickTime = mean(getServer().field_71311_j) * 1.0E-6D;
			double meanTPS = Math.min(1000.0 / meanTickTime, 20);
			sender.func_145747_a(new ChatComponentTranslation("commands.forge.tps.summary", "Overall", timeFormatter.format(meanTickTime), timeFormatter.format(meanTPS)));
		} else {
			// An id with no tick-time array is reported as a usage error rather than read.
			if (getServer().worldTickTimes.get(dim) == null)
				throw new WrongUsageException("routerreborn:commands.rr.usage");
			double worldTickTime = mean(getServer().worldTickTimes.get(dim)) * 1.0E-6D;
			double worldTPS = Math.min(1000.0 / worldTickTime, 20);
			sender.func_145747_a(new ChatComponentTranslation("commands.forge.tps.summary", String.format("Dim %d", dim), timeFormatter.format(worldTickTime), timeFormatter.format(worldTPS)));
		}
	}

	/**
	 * Integer average whose division truncates, e.g. {3, 4} gives 3.
	 */
	private static long mean(long[] values) {
		long sum = 0L;

		for (long v : values) {
			sum += v;
		}

		return sum / values.length;
	}

	private MinecraftServer getServer() {
		return server.get();
	}

	@Override
	public String func_71517_b()
	{
		return "rr";
	}
}
