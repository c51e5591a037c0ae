/*
 * Abstract base for sided-inventory tiles that keeps its items in the slots array and answers the
 * inventory calls from it. Each func_145845_h call runs the superclass step first and then the
 * subclass's doUpdate. Which slots a side can reach comes from three static index arrays, all
 * empty here and shared by every subclass. Insert and extract checks are handed to the abstract
 * canInsertItemToSlot and allowedToExtractFromSlot.
 */
package router.reborn.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import router.reborn.block.BlockBase;

public abstract class TileEntityBase extends TileEntity  implements ISidedInventory
{
    public TileEntityBase()
    {

    }
    @Override
    public void func_145843_s(){
            super.func_145843_s();
    }
    @Override
    public void onChunkUnload(){
    }
    public abstract void doUpdate();
    @Override
    public void func_145845_h()
    {
            super.func_145845_h();
            this.doUpdate();
    }
    /**
     * Empty by default, so any slot index throws until a subclass assigns a larger array.
     */
    public ItemStack slots[] = new ItemStack[0];
    /**
     * Static, so an assignment from any subclass changes these side slots for every subclass at
     * once.
     */
    public static int slots_top[] = new int[0];
    public static int slots_side[] = new int[0];
    public static int slots_bottom[] = new int[0];
    private BlockBase ins;

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.slots[slot];
    }
    @Override
    public ItemStack func_70298_a(int slot, int count)
    {
        if (this.slots[slot] != null)
        {
            // A request at least as large as the stack takes the whole stack and empties the slot;
            // e.g. 10 held with count 16 returns all 10.
            if (this.slots[slot].field_77994_a <= count)
            {
                final ItemStack itemstack = this.slots[slot];
                this.slots[slot] = null;
                return itemstack;
            }
            // Otherwise func_77979_a splits off count items and leaves the rest in place; the zero
            // check clears a slot that the split left empty.
            final ItemStack itemstack = this.slots[slot].func_77979_a(count);
            if (this.slots[slot].field_77994_a == 0)
            {
                this.slots[slot] = null;
            }
            return itemstack;
        }
        else
        {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        if (this.slots[slot] != null)
        {
            final ItemStack itemstack = this.slots[slot];
            this.slots[slot] = null;
            return itemstack;
        }
        else
        {
            return null;
        }
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.slots[slot] = stack;
        // The stored object itself is cut down to func_70297_j_ (64), so the caller's stack
        // changes too; e.g. 70 becomes 64.
        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // Passes when func_70092_e from the player to the block centre, at x + 0.5, y + 0.5, z +
        // 0.5, is at most 64.0.
        return player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
    }

    public abstract boolean canInsertItemToSlot(int slot, ItemStack stack);
        @Override
    public boolean func_94041_b(int slot, ItemStack stack){
        return canInsertItemToSlot( slot, stack);
    }

    /**
     * Returns 0 for null, otherwise the fuel value GameRegistry gives for the stack.
     */
    public static int getItemBurnTime(ItemStack itemstack)
    {
        if (itemstack == null)
        {
            return 0;
        }
        return GameRegistry.getFuelValue(itemstack);
    }

    @Override
        public int[] func_94128_d(int side){
            // Side 0 gets slots_bottom, side 1 gets slots_top, and every other side value gets
            // slots_side.
            return side == 0 ? slots_bottom : side == 1 ? slots_top : slots_side;
        }
    /**
     * Returns true if automation can insert the given item in the given slot from the given side. Args: Slot, item,
     * side
     */
    @Override
        public boolean func_102007_a(int slot, ItemStack stack, int side){
            // Ignores side and gives the same answer as func_94041_b, which is
            // canInsertItemToSlot.
            return this.func_94041_b(slot, stack);
        }

    /**
     * Returns true if automation can extract the given item in the given slot from the given side. Args: Slot, item,
     * side
     */
        @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side){
        return this.allowedToExtractFromSlot(slot, stack, side);
    }
    
    public abstract boolean allowedToExtractFromSlot(int slot, ItemStack stack, int side);

    public String func_145825_b(){ return this.func_70005_c_(); }
    @Override
    public Block func_145838_q(){
        return super.func_145838_q();
    }
    
}
