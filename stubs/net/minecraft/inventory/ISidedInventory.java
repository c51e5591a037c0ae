// Stand-in for Minecraft's ISidedInventory: slots reachable per face; the 1.8 face forms and 1.7 side forms default to each other.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public interface ISidedInventory extends IInventory {
	/**
	 * Minecraft declares these abstract. Here each face form and side form default to each other,
	 * so an implementer must override one of each pair.
	 */
	default int[] func_180463_a(EnumFacing face) {
		return func_94128_d(face.func_176745_a());
	}

	default int[] func_94128_d(int side) {
		return func_180463_a(EnumFacing.func_82600_a(side));
	}

	default boolean func_180462_a(int slot, ItemStack stack, EnumFacing face) {
		return func_102007_a(slot, stack, face.func_176745_a());
	}

	default boolean func_102007_a(int slot, ItemStack stack, int side) {
		return func_180462_a(slot, stack, EnumFacing.func_82600_a(side));
	}

	default boolean func_180461_b(int slot, ItemStack stack, EnumFacing face) {
		return func_102008_b(slot, stack, face.func_176745_a());
	}

	default boolean func_102008_b(int slot, ItemStack stack, int side) {
		return func_180461_b(slot, stack, EnumFacing.func_82600_a(side));
	}
}
