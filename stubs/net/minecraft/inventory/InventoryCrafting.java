// Stand-in for Minecraft's InventoryCrafting: the width x height grid of a crafting container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class InventoryCrafting implements IInventory {
	private final ItemStack[] stacks;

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

	public int func_70297_j_() {
		return 64;
	}

	public void func_70296_d() {
	}

	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	public void func_174889_b(EntityPlayer player) {
	}

	public void func_174886_c(EntityPlayer player) {
	}

	public boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}

	public int func_174887_a_(int id) {
		return 0;
	}

	public void func_174885_b(int id, int value) {
	}

	public int func_174890_g() {
		return 0;
	}

	public void func_174888_l() {
		for (int i = 0; i < stacks.length; i++) stacks[i] = null;
	}

	public String func_70005_c_() {
		return "container.crafting";
	}

	public boolean func_145818_k_() {
		return false;
	}

	public IChatComponent func_145748_c_() {
		return new ChatComponentText(func_70005_c_());
	}
}
