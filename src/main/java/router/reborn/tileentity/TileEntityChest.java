/*
 * A chest tile with a lid animation, six rows of nine upgrade items (one row per side) and links
 * to neighbouring inventories. Each func_145845_h call fills invs from the neighbours once, sends
 * the open count as event 1 every 20 updates, moves the lid and plays its sounds, and on even
 * func_82737_E values lets each IUpgrades item act on the chest. Slot numbers outside the main
 * inventory address the upgrade rows as (side + 1) * 100 + index. The slot methods, saving and
 * loading, and the sided checks all share that layout.
 */
package router.reborn.tileentity;

import java.io.File;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import router.reborn.RouterReborn;
import router.reborn.tileentity.chest.Util;

public class TileEntityChest extends InventoryChest
{
    /**
     * Set by updateDataPath to the canonical path of a folder for this position; keeps its old
     * value if that lookup fails.
     */
    public String dataPath = "";

    /**
     * Indexed [side][index], with side 0 to 5 and index 0 to 8; reached through slot numbers of
     * 100 and above, saved under upgrades, and each row acts as the item filter for its side.
     */
    public ItemStack upgrades[][] = new ItemStack[6][9];

    /**
     * Lid position from 0, shut, to 1, open, stepped by 0.1 per update; oldAngle keeps the value
     * from before the step.
     */
    public float angle;
    public float oldAngle;
    /**
     * Number of current openers: openChest adds one, closeChest takes one, and any value above 0
     * drives the lid toward open.
     */
    public int open;
    private int tickTimer;
    
    /**
     * Neighbouring inventories, one entry per direction ordinal; null where no inventory is
     * attached.
     */
    public IInventory invs[] = new IInventory[6];
    
    /**
     * Takes the neighbour's offset from this block, and the matching direction picks the entry,
     * as in the first scan: offset (0,1,0) matches UP and stores into invs[1]. An offset that is
     * not one of the six unit steps leaves invs untouched.
     */
    public void TileNeighborChanged(int ofX, int ofY, int ofZ, TileEntity tile){
        int side = -1;
        for(int i = 0; i < ForgeDirection.VALID_DIRECTIONS.length; i++){
            ForgeDirection dir = ForgeDirection.VALID_DIRECTIONS[i];
            if(dir.offsetX == ofX && dir.offsetY == ofY && dir.offsetZ == ofZ){
                side = dir.ordinal();
            }
        }
        if(side == -1) return;
        // A null or non-inventory tile clears the entry; an inventory tile replaces it, unless
        // func_145837_r is true, which clears it instead.
        if(tile != null && tile instanceof IInventory){
            if(tile.func_145837_r()){
                this.invs[side] = null;
                return;
            }
            if(this.invs[side] == null){
                this.invs[side] = (IInventory)tile;
                return;
            }
            if(!tile.equals(this.invs[side])){
                this.invs[side] = (IInventory)tile;
                return;
            }
            return;
        }
        this.invs[side] = null;
    }

    public TileEntityChest(){
        super.setInventoryName("Special Chest");
    }

    /**
     * Runs only when a world is present, field_72995_K is false and dataPath is still at its
     * initial value. Builds a folder from the server's directory, field_76574_g, the name from
     * func_71270_I and the block's x, y and z, creates it with mkdirs and keeps its canonical
     * form; on IOException the trace is printed and dataPath stays as it was.
     */
    public void updateDataPath(){
        if(this.field_145850_b != null && this.field_145850_b.field_72995_K == false && this.dataPath == ""){
                File dir = new File(MinecraftServer.func_71276_C().func_71209_f("RouterReborn").getPath() + "/d" + this.field_145850_b.field_73011_w.field_76574_g + "/"
                                    + MinecraftServer.func_71276_C().func_71270_I() + "/x" + this.field_145851_c + "y" + this.field_145848_d + "z"
                                    + this.field_145849_e + "/");
            dir.mkdirs();
            try
            {
                this.dataPath = dir.getCanonicalPath();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Makes the neighbour scan in func_145845_h run once; this class never resets it, so later
     * changes reach invs only through TileNeighborChanged.
     */
    boolean hadInit = false;

    @Override
    public void func_145845_h()
    {
        if(this.field_145850_b.field_72995_K == false && this.hadInit == false){
            // Each neighbour that is an IInventory is stored at its own direction ordinal; other
            // neighbours leave their entry as it is.
            for(int i =0; i < ForgeDirection.VALID_DIRECTIONS.length; i++){
                ForgeDirection dir = ForgeDirection.VALID_DIRECTIONS[i];
                TileEntity tile = this.field_145850_b.func_147438_o(this.field_145851_c + dir.offsetX, this.field_145848_d + dir.offsetY, this.field_145849_e + dir.offsetZ);
                if(tile instanceof IInventory){
                    this.invs[dir.ordinal()] = (IInventory)tile;
                }
                this.hadInit = true;
            }
        }
        super.func_145845_h();
        this.tickTimer++;
        // This groups as (tickTimer % 20) * 4 == 0, which is true whenever tickTimer is a multiple
        // of 20, so the open count goes out as event 1 every 20 updates.
        if (this.tickTimer % 20 * 4 == 0)
        {
            this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, RouterReborn.chest, 1, this.open);
            
        }
        this.oldAngle = this.angle;
        float step = 0.1F;

        // The opening sound plays only on the update where the lid starts from fully shut.
        if (this.open > 0 && this.angle == 0.0F)
        {
            this.field_145850_b.func_72908_a(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D, "random.chestopen", 0.5F,
                            this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
        }

        // Moves the lid only while it lags the open state: toward 1 when someone has it open,
        // toward 0 otherwise; e.g. closing from 0.3 gives 0.2, 0.1, then about 0, clamped to 0 if
        // it dips below.
        if (this.open == 0 && this.angle > 0.0F || this.open > 0 && this.angle < 1.0F)
        {
            final float previousAngle = this.angle;

            if (this.open > 0)
            {
                this.angle += step;
            }
            else
            {
                this.angle -= step;
            }

            if (this.angle > 1.0F)
            {
                this.angle = 1.0F;
            }

            final float halfOpen = 0.5F;

            // The closing sound plays once, on the step that takes the angle from at or above 0.5
            // to below it.
            if (this.angle < halfOpen && previousAngle >= halfOpen)
            {
                this.field_145850_b.func_72908_a(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D, "random.chestclosed", 0.5F,
                                this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
            }

            if (this.angle < 0.0F)
            {
                this.angle = 0.0F;
            }
        }
        // Upgrade ticks run only with field_72995_K false and on even func_82737_E values; each
        // IUpgrades item receives the world, its side, its whole row, this chest and its own
        // stack.
        if (!this.field_145850_b.field_72995_K && field_145850_b.func_82737_E() % 2 == 0)
        {
            for (int side = 0; side < this.upgrades.length; side++)
            {
                for (int slot = 0; slot < this.upgrades[side].length; slot++)
                {
                    final ItemStack upg = this.upgrades[side][slot];
                    if (upg != null && upg.func_77973_b() instanceof IUpgrades)
                    {
                        ((IUpgrades) upg.func_77973_b()).doUpgradeUpdate(this.field_145850_b, side, this.upgrades[side], this, upg);
                    }
                }
            }
        }
    }

    @Override
    public boolean func_145842_c(int eventID, int eventParameter)
    {
        // Event 1 carries the opener count sent through func_147452_c; other events go to the
        // superclass.
        if (eventID == 1)
        {
            if (open != eventParameter)
            {
                open = eventParameter;
            }

            return true;
        }

        return super.func_145842_c(eventID, eventParameter);
    }

    @Override
    public void func_145843_s()
    {
    	      this.func_145836_u();

          super.func_145843_s();

    }

    /**
     * Opening and closing change the count and, with field_72995_K false, send it at once instead
     * of waiting for the 20-update cycle.
     */
    public void openChest()
    {
        this.open++;
        if (!this.field_145850_b.field_72995_K)
        {
            this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, RouterReborn.chest, 1, this.open);
           
        }
    }

    public void closeChest()
    {
        this.open--;
        if (!this.field_145850_b.field_72995_K)
        {
            this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, RouterReborn.chest, 1, this.open);
        }
    }

    /**
     * False unless the tile at this position is still this object; otherwise true when
     * func_70092_e to the block centre is at most 64.0.
     */
    public boolean playerCanInteract(EntityPlayer player)
    {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false
                        : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_145841_b(final NBTTagCompound tagCompound)
    {

        super.func_145841_b(tagCompound);
        // The main inventory goes under inventory through InventoryChest. Upgrades go under
        // upgrades as six compounds, each with a slots list of nine entries tagged by index, with
        // empty cells written too, so every position is present.
        tagCompound.func_74782_a("inventory", super.saveInventoryToNBT());
        final NBTTagList list = new NBTTagList();
        for (int side = 0; side < this.upgrades.length; side++)
        {
            final NBTTagCompound tag = new NBTTagCompound();
            final NBTTagList slots = new NBTTagList();
            for (int slot = 0; slot < this.upgrades[side].length; slot++)
            {
                final NBTTagCompound itm = new NBTTagCompound();
                itm.func_74774_a("Slot", (byte) slot);
                if (this.upgrades[side][slot] != null)
                {
                    this.upgrades[side][slot].func_77955_b(itm);
                }
                else
                {
                    new ItemStack((Block) null).func_77955_b(itm);
                }
                slots.func_74742_a(itm);
            }
            tag.func_74782_a("slots", slots);
            list.func_74742_a(tag);
        }
        tagCompound.func_74782_a("upgrades", list);
    }

    @Override
    public void func_145839_a(final NBTTagCompound tagCompound)
    {
        super.func_145839_a(tagCompound);
        // Rows are read in list order and each entry is placed by its saved Slot byte; more than
        // six rows, or a Slot above 8, makes the array index throw.
        super.loadInventoryFromNBT(tagCompound.func_150295_c("inventory", 10));
        final NBTTagList lst = tagCompound.func_150295_c("upgrades", 10);
        for (int i = 0; i < lst.func_74745_c(); i++)
        {
            final NBTTagCompound tag = lst.func_150305_b(i);
            final NBTTagList slotlst = tag.func_150295_c("slots", 10);
            for (int x = 0; x < slotlst.func_74745_c(); x++)
            {
                final NBTTagCompound slot = slotlst.func_150305_b(x);
                final byte islot = slot.func_74771_c("Slot");
                this.upgrades[i][islot] = ItemStack.func_77949_a(slot);
            }
        }

    }

    public TileEntityChest getInventoryChest()
    {
        return this;
    }

    /**
     * Returns the stack in slot i
     *
     */
    @Override
    public ItemStack func_70301_a(int slot)
    {
        // Slots outside inventoryContents map to upgrades: slot 203 gives side 203 / 100 - 1 = 1
        // and index 203 % 100 = 3, so upgrades[1][3]. The three methods below decode slots the
        // same way.
        if (slot < 0 || slot >= this.inventoryContents.length)
        {
            int side = slot / 100;
            side--;

            int s = slot % 100;
            return this.upgrades[side][s];
        }

        return this.inventoryContents[slot];
    }

    /**
     * Removes from an inventory slot (first arg) up to a specified number (second arg) of items and returns them in a new
     * stack.
     *
     */
    @Override
    public ItemStack func_70298_a(int slot, int count)
    {
        // Same split as in the base class, applied to either the upgrade cell or the main slot,
        // and func_70296_d is called after any removal.
        if (slot < 0 || slot >= this.inventoryContents.length)
        {
            int side = slot / 100;
            side--;

            int s = slot % 100;
            if (this.upgrades[side][s] != null)
            {
                if (this.upgrades[side][s].field_77994_a <= count)
                {
                    final ItemStack itemstack = this.upgrades[side][s];
                    this.upgrades[side][s] = null;
                    this.func_70296_d();
                    return itemstack;
                }
                final ItemStack itemstack = this.upgrades[side][s].func_77979_a(count);
                if (this.upgrades[side][s].field_77994_a == 0)
                {
                    this.upgrades[side][s] = null;
                }

                this.func_70296_d();
                return itemstack;
            }
            else
            {
                return null;
            }
        }
        if (this.inventoryContents[slot] != null)
        {
            if (this.inventoryContents[slot].field_77994_a <= count)
            {
                final ItemStack itemstack = this.inventoryContents[slot];
                this.inventoryContents[slot] = null;
                this.func_70296_d();
                return itemstack;
            }
            final ItemStack itemstack = this.inventoryContents[slot].func_77979_a(count);
            if (this.inventoryContents[slot].field_77994_a == 0)
            {
                this.inventoryContents[slot] = null;
            }

            this.func_70296_d();
            return itemstack;
        }
        else
        {
            return null;
        }
    }

    /**
     * When some containers are closed they call this on each slot, then drop whatever it returns as an EntityItem -
     * like when you close a workbench GUI.
     *
     */
    @Override
    public ItemStack func_70304_b(int slot)
    {
        // Empties the slot and returns its stack without calling func_70296_d, unlike the removal
        // above.
        if (slot < 0 || slot >= this.inventoryContents.length)
        {
            int side = slot / 100;
            side--;

            int s = slot % 100;
            if (this.upgrades[side][s] != null)
            {
                final ItemStack itemstack = this.upgrades[side][s];
                this.upgrades[side][s] = null;
                return itemstack;
            }
            else
            {
                return null;
            }
        }
        if (this.inventoryContents[slot] != null)
        {
            final ItemStack itemstack = this.inventoryContents[slot];
            this.inventoryContents[slot] = null;
            return itemstack;
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
     *
     */
    @Override
    public void func_70299_a(int slot, ItemStack item)
    {
        // Upgrade cells get the same func_70297_j_ cap as main slots, and both paths call
        // func_70296_d.
        if (slot < 0 || slot >= this.inventoryContents.length)
        {
            int side = slot / 100;
            side--;

            int s = slot % 100;
            this.upgrades[side][s] = item;
            if (item != null && item.field_77994_a > this.func_70297_j_())
            {
                item.field_77994_a = this.func_70297_j_();
            }

            this.func_70296_d();
            return;
        }

        this.inventoryContents[slot] = item;
        if (item != null && item.field_77994_a > this.func_70297_j_())
        {
            item.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    @Override
    public int func_70302_i_()
    {
        // Reports slotsCount, so the upgrade slots at 100 and above lie outside the stated range
        // and are reached only by callers that use the encoding.
        return this.slotsCount;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack item, int side){
        // Insertion on a side is allowed when Util.checkFilter accepts the item against that
        // side's upgrade row; slot is ignored.
        return Util.checkFilter(item, this.upgrades[side]);
    }

    /**
     * Extraction is checked against the same side row as insertion.
     */
    @Override
    public boolean func_102008_b(int slot, ItemStack item, int side){
        if(this.upgrades[side] != null){
            return Util.checkFilter(item, this.upgrades[side]);
        }
        return true;
    }
    
}
