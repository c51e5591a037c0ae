/*
 * A cable tile that records, for each face, what kind of neighbour it joins to, and carries one
 * item stack held as cammo. While field_72995_K is true it rescans its six neighbours through
 * cableUtil every 20 func_82737_E values, and a face becomes NONE when canConnectThrewCover
 * refuses it. cammo is set where field_72995_K is false, sent in the packet from func_145844_m,
 * and read back in onDataPacket; saving and loading use the same one-entry cammo list.
 */
package router.reborn.tileentity;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import router.reborn.block.cableUtil;

public class TileEntityInventoryCable extends TileEntity implements IInventoryCable, ICammo
{
    /**
     * Kept for IInventoryCable callers; in this class only its getter and setter touch it.
     */
    public boolean selectedRender = false;
    /**
     * The record renderSide() hands out; each rescan fills a new one and compares it with the last.
     */
    public IInventoryCable.clsRenderSide RenderSide = new IInventoryCable.clsRenderSide();

    @Override
    public void func_145845_h(){
        super.func_145845_h(); 
        
        if(this.field_145850_b != null && this.field_145850_b.field_72995_K == true && ( this.field_145850_b.func_82737_E() % 20 ) == 0 ){
            TileEntity ti;
            IInventoryCable.clsRenderSide tmpRender = this.RenderSide;
            this.RenderSide = new IInventoryCable.clsRenderSide();

            // Each face takes cableUtil.checkBlockInvCableAt of the adjacent tile and is forced to
            // NONE if canConnectThrewCover rejects it for the side number given: z-1 sets South
            // with 3, z+1 North with 2, y+1 Top with 0, y-1 Bottom with 1, x-1 East with 5, x+1
            // West with 4.
            ti = this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d ,
                                            this.field_145849_e -1);
            this.RenderSide.South = cableUtil.checkBlockInvCableAt(ti);
            if(!cableUtil.canConnectThrewCover(ti, 3)){
                this.RenderSide.South = invType.NONE;
            }

            ti = this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d ,
                    this.field_145849_e +1);
            this.RenderSide.North = cableUtil.checkBlockInvCableAt(ti);
            if(!cableUtil.canConnectThrewCover(ti, 2)){
                this.RenderSide.North = invType.NONE;
            }

            ti = this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d +1,
                    this.field_145849_e);
            this.RenderSide.Top = cableUtil.checkBlockInvCableAt(ti);
            if(!cableUtil.canConnectThrewCover(ti, 0)){
                this.RenderSide.Top = invType.NONE;
            }

            ti = this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d -1,
                    this.field_145849_e);
            this.RenderSide.Bottom = cableUtil.checkBlockInvCableAt(ti);
            if(!cableUtil.canConnectThrewCover(ti, 1)){
                this.RenderSide.Bottom = invType.NONE;
            }

            ti = this.field_145850_b.func_147438_o(this.field_145851_c -1, this.field_145848_d,
                    this.field_145849_e);
            this.RenderSide.East = cableUtil.checkBlockInvCableAt(ti);
            if(!cableUtil.canConnectThrewCover(ti, 5)){
                this.RenderSide.East = invType.NONE;
            }

            ti = this.field_145850_b.func_147438_o(this.field_145851_c +1, this.field_145848_d,
                    this.field_145849_e);
            this.RenderSide.West = cableUtil.checkBlockInvCableAt(ti);
            if(!cableUtil.canConnectThrewCover(ti, 4)){
                this.RenderSide.West = invType.NONE;
            } 

            if(!tmpRender.equals(this.RenderSide)){
                this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
            }
        }
    }
    @Override
    public boolean getSelectedRender(){
        return this.selectedRender;
    }

    @Override
    public void setSelectedRender(boolean val){
        this.selectedRender = val;
    }

    @Override
    public IInventoryCable.clsRenderSide renderSide(){
        return this.RenderSide;
    }

    /**
     * null means no stack; it is then written as an empty stack entry, so the saved and synced
     * lists always hold exactly one entry.
     */
    private ItemStack cammo = null;
    public boolean awaitScan = false;

    /**
     * Does nothing while field_72995_K is true; otherwise it stores the given stack object, then
     * calls func_147471_g for this position and func_70296_d.
     */
    @Override
    public void setCammo(ItemStack stack, EntityPlayer player){
        if( this.field_145850_b.field_72995_K == false){
            NBTTagCompound upd = new NBTTagCompound();
            this.cammo = stack;
            this.writeSyncableDataToNBT(upd);
            this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
            this.func_70296_d();
        }
    }

    @Override
    public Packet func_145844_m(){
        final NBTTagCompound syncData = new NBTTagCompound();
        this.writeSyncableDataToNBT(syncData);
        // The packet carries only the cammo list, so RenderSide and selectedRender are not sent
        // and are worked out separately on the receiving side.
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
    }

    /**
     * Writes a one-element list under cammo whose entry has Slot 0; both readers take only Slot 0
     * entries, so the tag must stay 0 here and in func_145841_b.
     */
    public void writeSyncableDataToNBT(final NBTTagCompound tagCompound){
        final NBTTagList itemList = new NBTTagList();

            final NBTTagCompound tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) 0);
            if (this.cammo != null){
                this.cammo.func_77955_b(tag);
            }else{
                ItemStack item = new ItemStack((Block) null);
                item.func_77955_b(tag);
            }
            itemList.func_74742_a(tag);

        tagCompound.func_74782_a("cammo", itemList);
    }


    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt){
        this.readSyncableDataFromNBT(pkt.func_148857_g());
    }

    /**
     * A list with no Slot 0 entry leaves cammo unchanged. Afterwards func_147471_g and
     * func_70296_d are called, so field_145850_b must already be set when a packet arrives.
     */
    public void readSyncableDataFromNBT(final NBTTagCompound tagCompound){
        final NBTTagList tagList = tagCompound.func_150295_c("cammo", 10);

            for (int i = 0; i < tagList.func_74745_c(); i++){
                final NBTTagCompound tag = tagList.func_150305_b(i);
                final byte slot = tag.func_74771_c("Slot");

               if (slot == 0){
                    this.cammo = ItemStack.func_77949_a(tag);
                }
            }

        this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        this.func_70296_d();
    }

    @Override
    public void func_145841_b(final NBTTagCompound tagCompound) {

        // Uses the same cammo format as writeSyncableDataToNBT, so a change to one must be made in
        // the other and in both readers.
        super.func_145841_b(tagCompound);

        final NBTTagList itemList = new NBTTagList();

            final NBTTagCompound tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) 0);
            if (this.cammo != null){
                this.cammo.func_77955_b(tag);
            }else{
                ItemStack item = new ItemStack((Block) null);
                item.func_77955_b(tag);
            }
            itemList.func_74742_a(tag);

        tagCompound.func_74782_a("cammo", itemList);
    }


    @Override
    public void func_145839_a(final NBTTagCompound tagCompound)
    {
        // Reads the same way as readSyncableDataFromNBT but calls only func_70296_d, not
        // func_147471_g.
        super.func_145839_a(tagCompound);

        final NBTTagList tagList = tagCompound.func_150295_c("cammo", 10);

            for (int i = 0; i < tagList.func_74745_c(); i++)
            {
                final NBTTagCompound tag = tagList.func_150305_b(i);
                final byte slot = tag.func_74771_c("Slot");

               if (slot == 0)
                {
                    this.cammo = ItemStack.func_77949_a(tag);
                }
            }

        this.func_70296_d();


    }
    @Override
    public ItemStack getCammo(){
        return this.cammo;
    }

}
