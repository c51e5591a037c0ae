// Stand-in for Minecraft's NumberInvalidException: an argument is not a number.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
	public NumberInvalidException(String message, Object... errorObjects) {
		super(message, errorObjects);
	}
}
