/*
 * Ghost slot for filters: anything put into it is copied with a stack size of 0, so it marks an
 * item type without holding real items. Each read and write targets the inventory index given at
 * construction. Taking removes at most one item, and a new stack is accepted only while the slot
 * is empty.
 */
package router.reborn.gui.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class fakeSlot extends Slot {

    int invSlot;

    public fakeSlot(IInventory inv, int id, int x, int y) {
        super(inv, id, x, y);
        invSlot = id;
    }

    @Override
    public int func_75219_a() {
        // Reports a stack limit of 0 for this slot.
        return 0;
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        // Always takes from invSlot, and at most 1 whatever amount asks for.
        return field_75224_c.func_70298_a(invSlot, 1);
    }

    public void addToInv(ItemStack is) {
        if (is != null) {
            ItemStack current = field_75224_c.func_70301_a(invSlot);
            // The stack just read is discarded and replaced by a copy of is, so the caller's stack
            // keeps its size. For example, 32 cobblestone are stored as a cobblestone stack of
            // size 0.
            current = is.func_77946_l();
            current.field_77994_a = 0;
            field_75224_c.func_70299_a(invSlot, current);
        } else {
            field_75224_c.func_70299_a(invSlot, null);
        }
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {

        // Taking from the slot only empties the filter entry.
        field_75224_c.func_70299_a(invSlot, null);
    }

    @Override
    public void func_75215_d(ItemStack stack) {

        ItemStack itm;
        if (stack == null) {
            itm = null;
        } else {
            // Works on a copy so the zeroed size never touches the stack the player is holding.
            itm = stack.func_77946_l();
        }
        if (itm != null) {
            itm.field_77994_a = 0;
        }

        field_75224_c.func_70299_a(invSlot, itm);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        // Reduces the stored entry by one, then still reports that nothing may be taken.
        func_75209_a(1);
        return false;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Accepts only while empty, so an existing filter must be cleared before another item can
        // be set.
        ItemStack its = func_75211_c();
        if (its == null) {
            return true;
        }
        return false;
    }

}
