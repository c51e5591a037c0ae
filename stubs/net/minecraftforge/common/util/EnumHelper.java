// Stand-in for Forge's EnumHelper: makes a new tool material through the enum's own constructor.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import net.minecraft.item.Item;

public class EnumHelper {
	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
		try {
			// The material gets the next ordinal but stays out of values(), where Forge appends
			// it.
			return (Item.ToolMaterial) MethodHandles.privateLookupIn(Item.ToolMaterial.class, MethodHandles.lookup())
					.findConstructor(Item.ToolMaterial.class, MethodType.methodType(void.class, String.class, int.class, int.class, int.class, float.class, float.class, int.class))
					.invoke(name, Item.ToolMaterial.values().length, harvestLevel, maxUses, efficiency, damage, enchantability);
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}
}
