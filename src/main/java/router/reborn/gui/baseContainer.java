/*
 * Base container for a routerTile screen. The constructor stores the tile and then has the
 * subclass add its slots, with helpers that lay out player inventory slots on an 18-pixel grid.
 * Each sync pass runs the inherited slot sync and then the subclass hook. Shift-clicking moves a
 * stack between slot 0, the machine side, and every later slot. The merge caps stacks at the
 * smaller of the item's limit and the tile's stack limit.
 */
package router.reborn.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import router.reborn.tileentity.routerTile;

public abstract class baseContainer extends Container {
    /**
     * Tile whose stack limit caps every merge and whose check decides whether a player may keep
     * using the container.
     */
    protected routerTile machine = null;
    private EntityPlayerMP player;

    public abstract void addSlots(InventoryPlayer playerInventory, routerTile tile);

    /**
     * Adds player inventory indices 9 to 35 as three rows of nine; e.g. row 1, column 2 is index 2
     * + 9 + 9 = 20, placed at xOffset + 36, yOffset + 18.
     */
    public void addPlayerSlots(int xOffset, int yOffset, InventoryPlayer playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, xOffset + j * 18, yOffset + i * 18));
            }
        }
    }

    public void addPlayerShortcutSlots(int xOffset, int yOffset, InventoryPlayer playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(playerInventory, i, xOffset + i * 18, 142));
        }
    }

    public baseContainer(InventoryPlayer playerInventory, routerTile tile) {
        this.machine = tile;
        // Runs before any subclass constructor body or field initializer, so addSlots can rely
        // only on its parameters and machine.
        addSlots(playerInventory, tile);
    }

    @Override
    public void func_75132_a(ICrafting listener) {
        super.func_75132_a(listener);
    }

    public abstract void func_75137_b(int id, int value);

    public abstract void onDetectAndSendChanges();

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // The subclass hook runs after the inherited slot sync on every pass.
        onDetectAndSendChanges();
    }

    /**
     * Determines whether supplied player can use this container
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.machine.func_70300_a(player);
    }

    /**
     * Called when a player shift-clicks on a slot.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemstack = null;
        Slot slot = this.field_75151_b.get(slotIndex);
        // Slot 0 is the machine side. A click there merges into slot 1 through the last slot,
        // searched from the end. A click anywhere else merges into slot 0.
        int numSlots = 1;
        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            // The copy keeps the original count so it can be compared after the merge, which
            // shrinks slotStack in place.
            itemstack = slotStack.func_77946_l();
            if (slotIndex < numSlots) {
                if (!this.func_75135_a(slotStack, numSlots, this.field_75151_b.size(), true)) {
                    return null;
                }
            } else if (!this.func_75135_a(slotStack, 0, numSlots, false)) {
                return null;
            }
            if (slotStack.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
            // An unchanged count reports no transfer; otherwise the slot's take hook runs and the
            // copy with the original count is returned.
            if (slotStack.field_77994_a == itemstack.field_77994_a) {
                return null;
            }
            slot.func_82870_a(player, slotStack);
        }
        return itemstack;
    }

    /**
     * Merges provided ItemStack with the first avaliable one in the container/player inventor between minIndex
     * (included) and maxIndex (excluded). Args : stack, minIndex, maxIndex, negativDirection.
     * Stack sizes are limited by the machine's inventory stack limit.
     */
    @Override
    protected boolean func_75135_a(ItemStack stack, int slotStart, int slotEnd, boolean reverse) {
        boolean successful = false;
        int slotIndex = slotStart;
        // The cap applies to every target slot, player slots included; e.g. an item limit of 64
        // and a tile limit of 16 give 16.
        int maxStack = Math.min(stack.func_77976_d(), this.machine.func_70297_j_());
        if (reverse) {
            slotIndex = slotEnd - 1;
        }
        Slot slot;
        ItemStack existingStack;
        // First pass, for stackable items only: it tops up existing stacks of the same item, with
        // equal damage when the item has subtypes and equal tags.
        if (stack.func_77985_e()) {
            while (stack.field_77994_a > 0 && (!reverse && slotIndex < slotEnd || reverse && slotIndex >= slotStart)) {
                slot = this.field_75151_b.get(slotIndex);
                existingStack = slot.func_75211_c();
                if (slot.func_75214_a(stack) && existingStack != null && existingStack.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77952_i() == existingStack.func_77952_i()) && ItemStack.func_77970_a(stack, existingStack)) {
                    int combinedSize = existingStack.field_77994_a + stack.field_77994_a;
                    if (combinedSize <= maxStack) {
                        stack.field_77994_a = 0;
                        existingStack.field_77994_a = combinedSize;
                        slot.func_75218_e();
                        successful = true;
                    } else if (existingStack.field_77994_a < maxStack) {
                        stack.field_77994_a -= maxStack - existingStack.field_77994_a;
                        existingStack.field_77994_a = maxStack;
                        slot.func_75218_e();
                        successful = true;
                    }
                }
                if (reverse) {
                    --slotIndex;
                } else {
                    ++slotIndex;
                }
            }
        }
        // Second pass, only for what is left: fill empty slots that accept the item, walking in
        // the same direction.
        if (stack.field_77994_a > 0) {
            if (reverse) {
                slotIndex = slotEnd - 1;
            } else {
                slotIndex = slotStart;
            }
            while (!reverse && slotIndex < slotEnd || reverse && slotIndex >= slotStart) {
                slot = this.field_75151_b.get(slotIndex);
                existingStack = slot.func_75211_c();
                if (slot.func_75214_a(stack) && existingStack == null) {
                    // The slot receives up to maxStack of the remainder, split off the source; empty
                    // slots are filled until nothing is left.
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.field_77994_a, maxStack)));
                    slot.func_75218_e();
                    successful = true;
                    if (stack.field_77994_a == 0) break;
                }
                if (reverse) {
                    --slotIndex;
                } else {
                    ++slotIndex;
                }
            }
        }
        // True when any items moved; the caller's stack has already been reduced in place by the
        // amount placed.
        return successful;
    }

}
