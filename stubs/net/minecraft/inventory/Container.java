// Stand-in for Minecraft's Container: the slots of an open screen, their watchers, and stack merging.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	public int field_75152_c;
	protected List<ICrafting> crafters = new ArrayList<ICrafting>();

	protected Slot func_75146_a(Slot slot) {
		field_75151_b.add(slot);
		return slot;
	}

	public Slot func_75139_a(int index) {
		return field_75151_b.get(index);
	}

	public void func_75132_a(ICrafting crafter) {
		crafters.add(crafter);
	}

	public void func_75142_b() {
	}

	public void func_75137_b(int id, int value) {
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	public ItemStack func_82846_b(EntityPlayer player, int index) {
		return null;
	}

	/** Moves stack into slots start..end-1 (backwards if reverse): first onto equal stacks, then into an empty slot. */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++) {
			for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
				Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
				ItemStack there = slot.func_75211_c();
				if (pass == 0 && there != null && stack.func_77985_e() && there.func_77973_b() == stack.func_77973_b() && there.func_77952_i() == stack.func_77952_i() && ItemStack.func_77970_a(stack, there)) {
					int add = Math.min(stack.field_77994_a, stack.func_77976_d() - there.field_77994_a);
					if (add > 0) {
						there.field_77994_a += add;
						stack.field_77994_a -= add;
						slot.func_75218_e();
						moved = true;
					}
				} else if (pass == 1 && there == null) {
					slot.func_75215_d(stack.func_77946_l());
					stack.field_77994_a = 0;
					moved = true;
				}
			}
		}
		return moved;
	}

	/** Host: a mouse click on slot index (the game's window click): the slot's stack is taken up onto an empty cursor, or the cursor's stack goes into an empty slot, as much as the slot holds. */
	public void slotClick(int index, int button, EntityPlayer player) {
		Slot slot = field_75151_b.get(index);
		ItemStack held = player.field_71071_by.cursor;
		if (slot.func_75216_d()) {
			if (!slot.func_82869_a(player) || held != null) return;
			held = slot.func_75209_a(button == 0 ? slot.func_75211_c().field_77994_a : 1);
			player.field_71071_by.cursor = held;
			slot.func_82870_a(player, held);
		} else if (held != null && slot.func_75214_a(held)) {
			slot.func_75215_d(held.func_77979_a(Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a())));
			if (held.field_77994_a == 0) player.field_71071_by.cursor = null;
		}
	}
}
