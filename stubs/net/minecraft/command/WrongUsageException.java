// Stand-in for Minecraft's WrongUsageException: a command was used wrongly; the key names its usage.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String message, Object... errorObjects) {
		super(message, errorObjects);
	}
}
