// Stand-in for the older FML's GameRegistry: fuel values from registered fuel handlers (this host registers none).
package cpw.mods.fml.common.registry;

import net.minecraft.item.ItemStack;

public class GameRegistry {
	public static int getFuelValue(ItemStack stack) {
		return 0;
	}
}
