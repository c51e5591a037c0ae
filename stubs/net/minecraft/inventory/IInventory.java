// Stand-in for Minecraft's IInventory: slots of item stacks (1.8 members; the 1.7 name getter defaults to the 1.8 one; plain defaults for what a bare inventory leaves alone).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.IWorldNameable;

public interface IInventory extends IWorldNameable {
	int func_70302_i_();

	ItemStack func_70301_a(int slot);

	ItemStack func_70298_a(int slot, int count);

	ItemStack func_70304_b(int slot);

	void func_70299_a(int slot, ItemStack stack);

	default int func_70297_j_() {
		return 64;
	}

	void func_70296_d();

	boolean func_70300_a(EntityPlayer player);

	default void func_174889_b(EntityPlayer player) {
	}

	default void func_174886_c(EntityPlayer player) {
	}

	default boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}

	default int func_174887_a_(int id) {
		return 0;
	}

	default void func_174885_b(int id, int value) {
	}

	default int func_174890_g() {
		return 0;
	}

	void func_174888_l();

	default boolean func_145818_k_() {
		return false;
	}

	default IChatComponent func_145748_c_() {
		return new ChatComponentText(func_70005_c_());
	}

	default String func_145825_b() {
		return func_70005_c_();
	}
}
