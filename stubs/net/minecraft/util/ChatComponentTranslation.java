// Stand-in for Minecraft's ChatComponentTranslation: a chat line translated from the language file, arguments filled in.
package net.minecraft.util;

import java.util.IllegalFormatException;

public class ChatComponentTranslation implements IChatComponent {
	private final String key;
	private final Object[] args;

	public ChatComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public String func_150268_i() {
		return key;
	}

	public Object[] func_150271_j() {
		return args;
	}

	public String func_150260_c() {
		String text = StatCollector.func_74838_a(key);
		if (args.length == 0) return text;
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof IChatComponent ? ((IChatComponent) args[i]).func_150260_c() : args[i];
		try {
			// String.format here takes every Java conversion; Minecraft's parser accepts only
			// plain or numbered %s.
			return String.format(text, values);
		} catch (IllegalFormatException e) {
			return text;
		}
	}

	@Override
	public String toString() {
		return func_150260_c();
	}
}
