// Stand-in for Minecraft's TileEntityChest: a 27-slot inventory.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity implements IInventory {
	private final ItemStack[] items = new ItemStack[27];

	public int func_70302_i_() {
		return items.length;
	}

	public ItemStack func_70301_a(int slot) {
		return items[slot];
	}

	public ItemStack func_70298_a(int slot, int count) {
		if (items[slot] == null) return null;
		ItemStack part = items[slot].func_77979_a(Math.min(count, items[slot].field_77994_a));
		if (items[slot].field_77994_a <= 0) items[slot] = null;
		func_70296_d();
		return part;
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack stack = items[slot];
		items[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		items[slot] = stack;
		if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
		func_70296_d();
	}

	public boolean func_70300_a(EntityPlayer player) {
		// Only distance counts here; Minecraft also gives false once the world no longer holds
		// this tile at its position.
		return player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
	}

	public void func_174888_l() {
		for (int i = 0; i < items.length; i++) items[i] = null;
	}

	public String func_70005_c_() {
		return "container.chest";
	}
}
