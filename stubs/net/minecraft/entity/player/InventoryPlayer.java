// Stand-in for Minecraft's InventoryPlayer: 36 main slots (0-8 hotbar) then 4 armour slots, the held slot, adding stacks.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
	public ItemStack[] field_70462_a = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	/** Host: the stack held on the mouse cursor in a container screen. */
	public ItemStack cursor;

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
	}

	public int func_70447_i() {
		for (int i = 0; i < field_70462_a.length; i++) if (field_70462_a[i] == null) return i;
		return -1;
	}

	/** Puts the stack onto equal stacks, then into empty slots; its size drops by what fitted; true when all fitted. */
	private ItemStack[] array(int slot) {
		return slot < 36 ? field_70462_a : field_70460_b;
	}

	public int func_70302_i_() {
		return 40;
	}

	public ItemStack func_70301_a(int slot) {
		return array(slot)[slot % 36];
	}

	public ItemStack func_70298_a(int slot, int count) {
		ItemStack[] a = array(slot);
		slot %= 36;
		if (a[slot] == null) return null;
		ItemStack part = a[slot].func_77979_a(Math.min(count, a[slot].field_77994_a));
		if (a[slot].field_77994_a <= 0) a[slot] = null;
		return part;
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack stack = func_70301_a(slot);
		array(slot)[slot % 36] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		array(slot)[slot % 36] = stack;
	}

	public void func_70296_d() {
	}

	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	public void func_174888_l() {
		java.util.Arrays.fill(field_70462_a, null);
		java.util.Arrays.fill(field_70460_b, null);
	}

	public String func_70005_c_() {
		return "container.inventory";
	}
}
