// Stand-in for FML's GameRegistry: registers items in the game's item registry.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.Item;

public class GameRegistry {
	public static Item registerItem(Item item, String name) {
		Item.register(name, item);
		return item;
	}
}
