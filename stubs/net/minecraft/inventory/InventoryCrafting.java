// Stand-in for Minecraft's InventoryCrafting: the width x height grid of a crafting container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
	private final ItemStack[] stacks;

	/**
	 * The container and width are ignored. Minecraft keeps both and tells the container whenever
	 * the grid changes.
	 */
	public InventoryCrafting(Container container, int width, int height) {
		this.stacks = new ItemStack[width * height];
	}

	public int func_70302_i_() {
		return stacks.length;
	}

	public ItemStack func_70301_a(int slot) {
		return stacks[slot];
	}

	public ItemStack func_70298_a(int slot, int count) {
		if (stacks[slot] == null) return null;
		ItemStack part = stacks[slot].func_77979_a(Math.min(count, stacks[slot].field_77994_a));
		if (stacks[slot].field_77994_a <= 0) stacks[slot] = null;
		return part;
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack stack = stacks[slot];
		stacks[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		stacks[slot] = stack;
	}

	public void func_70296_d() {
	}

	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	public void func_174888_l() {
		for (int i = 0; i < stacks.length; i++) stacks[i] = null;
	}

	public String func_70005_c_() {
		return "container.crafting";
	}
}
