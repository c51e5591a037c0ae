// Stand-in for Forge's OreDictionary: ore names with their registered stacks; a stack's ore ids are the names holding its item and damage.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class OreDictionary {
	private static final List<String> names = new ArrayList<String>();
	private static final List<List<ItemStack>> ores = new ArrayList<List<ItemStack>>();

	public static void registerOre(String name, ItemStack stack) {
		int id = names.indexOf(name);
		if (id < 0) {
			names.add(name);
			ores.add(new ArrayList<ItemStack>());
			id = names.size() - 1;
		}
		ores.get(id).add(stack.func_77946_l());
	}

	public static int[] getOreIDs(ItemStack stack) {
		List<Integer> found = new ArrayList<Integer>();
		for (int id = 0; stack != null && id < ores.size(); id++) {
			for (ItemStack ore : ores.get(id)) {
				if (ore.func_77973_b() == stack.func_77973_b() && ore.func_77952_i() == stack.func_77952_i()) {
					found.add(id);
					break;
				}
			}
		}
		int[] ids = new int[found.size()];
		for (int i = 0; i < ids.length; i++) ids[i] = found.get(i);
		return ids;
	}
}
