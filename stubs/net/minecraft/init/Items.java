// Stand-in for Minecraft's Items: the vanilla item the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151137_ax = new Item().func_77655_b("redstone");

	static {
		Item.register("redstone", field_151137_ax);
	}
}
