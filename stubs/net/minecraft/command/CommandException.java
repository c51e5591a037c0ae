// Stand-in for Minecraft's CommandException: a command failed; a translation key and its arguments.
package net.minecraft.command;

public class CommandException extends Exception {
	private final Object[] errorObjects;

	public CommandException(String message, Object... errorObjects) {
		super(message);
		this.errorObjects = errorObjects;
	}

	public Object[] getErrorObjects() {
		return errorObjects;
	}
}
