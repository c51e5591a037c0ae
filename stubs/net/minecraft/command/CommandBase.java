// Stand-in for Minecraft's CommandBase: a command's permission level and argument parsing.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
	public abstract int func_82362_a();

	public static int func_175755_a(String s) throws NumberInvalidException {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw new NumberInvalidException("commands.generic.num.invalid", s);
		}
	}
}
