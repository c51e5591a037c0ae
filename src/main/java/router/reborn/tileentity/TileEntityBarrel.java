/*
 * Stores a large count of one item type: slot 0 holds a template stack that records the type, an
 * int counter holds the bulk, and slot 1 exposes up to one full stack for extraction. Counts
 * arriving on the template are moved into the counter, and fillOutput tops up slot 1 from the
 * counter whenever that slot is read, taken from or the server side ticks. func_73660_a refreshes
 * the overlay text when field_72995_K is set; otherwise, every 20 world ticks, it compares a count
 * hash and pushes updates to clients. The save layout stores the template's count plus one, while
 * the sync layout stores it unchanged.
 */
package router.reborn.tileentity;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.gui.IUpdatePlayerListBox;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;

import router.reborn.RouterReborn;
import router.reborn.network.NetworkHandler;
import router.reborn.util.util;

public class TileEntityBarrel extends TileEntity implements ISidedInventory, IUpdatePlayerListBox
{

	/**
	 * Template for the stored type; its stack size is set back to 0 once its count is absorbed,
	 * and null means no type is set.
	 */
	private ItemStack item;
	/**
	 * Output stack drawn from itemCount by fillOutput, never filled past the template's
	 * func_77976_d() size.
	 */
	private ItemStack out = null;
	public int timerClick = 0;
	/**
	 * Items held in neither out nor the template; getTotalItemCount adds all three together.
	 */
	public int itemCount = 0;

	/**
	 * Last getHash value sent to clients, used to detect count changes.
	 */
	private int hash;
	
	public void updateOverlay()
	{
		if(this.item == null) 
			{
			Overlay = "";
			return;
			}
		String text = "";
		int count = getTotalItemCount();
		// For example, with func_77976_d() of 64 and a count of 150, stacks is 2 and items is 22,
		// giving "2x64 + 22"; a count of 64 gives "64" and a count of 10 gives "10".
		int stacks = count / this.item.func_77976_d();
		int maxStack = item.func_77976_d();
		int items = count % item.func_77976_d();
		if(stacks < 1) text += items;
		if(stacks == 1) text += (items > 0 ? maxStack + " + " + items : maxStack );
		if(stacks > 1) text += (items > 0 ? stacks + "x" +  maxStack + " + " + items : stacks + "x" +  maxStack );
		if(isLocked) text += " (L)";
		Overlay = text;
		
	}

	@Override
	public void func_73660_a()
	{
		// Rebuilds the overlay only on every fifth world tick.
		if (this.field_145850_b.field_72995_K && this.field_145850_b.func_82737_E() % 5 == 0) {
			updateOverlay();

		}
		// lastClickedExpected counts down while it is 0 or more, and lastClicked drops with it;
		// when the countdown passes 0 and reaches -1, lastClicked is cleared.
		if (lastClickedExpected >= 0) {
			lastClickedExpected--;
			if (lastClicked > 0) lastClicked--;
			if (lastClickedExpected == -1) lastClicked = 0;
		}
		if (this.timerClick > 0) this.timerClick--;
		// On this side a zero hash with a template present clears out, and clears the template
		// unless locked; the return keeps the counter and sync logic below from running here.
		if (this.field_145850_b.field_72995_K)
		{
			int h = this.getHash();
			if( h == 0 && item != null )
			{
				if (!this.isLocked)
					this.item = null;
				out = null;
			}
			return;
		}
			if(item != null)
			{
			// incoming items are moved from the template stack into the counter
			if(item.field_77994_a > 0)
					{
						this.itemCount += item.field_77994_a;
						this.item.field_77994_a = 0;
					}
					fillOutput();
				}
		// The sync check runs once per 20 world ticks; it sends when the hash differs from the
		// last one sent or when a slot changed since then.
		if (this.field_145850_b.func_82737_E() % 20 == 0)
		{
			int h = this.getHash();
			if( h == 0 )
			{
				if (this.item != null)
					if (!this.isLocked) this.item = null;
			}
			if( getHash() != this.hash || this.hasChanged)
			{
				this.hasChanged = false;
				this.hash = h;
				NetworkHandler.UpdateClients(this, this.field_174879_c, this.field_145850_b);
			}

		}
	}

	@Override
	public void func_145829_t()
	{
		super.func_145829_t();
		this.field_145850_b.func_175689_h(this.field_174879_c);
	}

	/**
	 * Slot 0 is the input template and slot 1 is the output.
	 */
	@Override
	public int func_70302_i_()
	{
		return 2;
	}

	/**
	 * Set by slot writes and removals, cleared by the next 20-tick sync.
	 */
	private boolean hasChanged = false;

	/**
	 * Sums itemCount and the output size, and is 0 whenever no template is set; for example, a
	 * counter of 100 and out of 64 gives 164. Moving items between counter and out keeps the sum
	 * the same.
	 */
	private int getHash()
	{
		int res = 0;
		if (item != null) res = itemCount + (out != null ? out.field_77994_a : 0);
		return res;
	}

	/**
	 * Slot 1 is refilled before it is returned, so callers see as much as the counter can supply;
	 * other slots give null.
	 */
	@Override
	public ItemStack func_70301_a(int slot)
	{
		switch (slot)
		{
			case 0:
				if (this.item == null) return this.item;
						this.getTotalItemCount();
						this.getItemLimit();
					
					return this.item;
			case 1:
				this.fillOutput();
				return this.out;
			default:
				return null;
		}
	}

	/**
	 * Moves items from itemCount into out, up to one template-sized stack, and does nothing
	 * without a template.
	 */
	private void fillOutput() {
		if(item != null)
		{
			if(this.out != null && this.out.field_77994_a == this.out.func_77976_d()) return;
		
		// max is the smaller of itemCount and func_77976_d(): a counter of 10 gives 10, and a
		// counter of 500 with 64 gives 64.
		int max = this.itemCount > item.func_77976_d() ? this.item.func_77976_d() : this.itemCount;
		if(this.item != null && max <=0 && isLocked) return;
		// A new out copies the template; when the barrel is unlocked and the counter is empty,
		// this can be a size-0 stack.
		if(this.out == null)
		{
			this.out = item.func_77946_l();
			this.out.field_77994_a = max;
			this.itemCount-= max;
			return;
		}
		else {
			
			// Both copies are set to size 1, so the comparison ignores counts.
			ItemStack outType = this.out.func_77946_l();outType.field_77994_a = 1;
			ItemStack itemType = this.item.func_77946_l();itemType.field_77994_a = 1;
			if(!ItemStack.func_77989_b(outType, itemType) && !util.CheckOreDict(itemType, outType)) {this.out = null;return;}
			// Top-up example: func_77976_d() of 64, out at 40 and counter at 100 give omax 24,
			// leaving out at 64 and the counter at 76.
			int omax = this.item.func_77976_d() - this.out.field_77994_a;
			
			if(omax > this.itemCount) omax = this.itemCount;
			this.out.field_77994_a += omax; 
			this.itemCount-= omax;
			// When template, out and counter are all empty, out is dropped, and the template is
			// dropped too unless locked.
			if(this.item.field_77994_a == 0 && this.out.field_77994_a ==0 && this.itemCount == 0) {
				this.out = null;
				if (!this.isLocked) this.item = null;
			}
		}
		
		}
	}

	/**
	 * Only slot 1 can be taken from; the request is clamped to out's size, then out is refilled
	 * and hasChanged set.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
		if (slot == 1)
			if (this.out != null)
			{
				int cnt = count;
				if (cnt > this.out.field_77994_a) cnt = this.out.field_77994_a;

					ItemStack ret = this.out.func_77979_a(cnt);
					this.fillOutput();
					this.hasChanged = true;
					return ret;
			}
			else return null;
		else return null;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		return null;
	}

	/**
	 * A null for slot 0 is ignored, and an empty locked barrel refuses slot 0; otherwise the
	 * template becomes a copy of the given stack. Whatever count it carries then moves into
	 * itemCount: a template of 0 and counter of 100 set with 16 ends at 0 and 116.
	 */
	@Override
	public void func_70299_a(int slot, ItemStack item)
	{
		if ((item == null) && slot == 0) return;
		if (slot == 0)
		{

			if (this.item == null && !isLocked)
			{
				this.item = (item == null ? null : item.func_77946_l());
			}
			else if (this.item == null && isLocked)
				return;

			if (item == null && this.item != null)
				if (isLocked)
					return;
			this.item = item.func_77946_l();
		}
		if (slot == 1)
			out = (item == null ? null : item.func_77946_l());
		// Absorption runs after a write to either slot.
		if (this.item != null)
		{
			if (this.item.field_77994_a > 0)
			{
				this.itemCount += this.item.field_77994_a;
				this.item.field_77994_a = 0;
			}
		}
		this.hasChanged = true;

	}

	/**
	 * An empty barrel reports 64; otherwise it reports limit minus total, e.g. 4096 minus 4000
	 * gives 96.
	 */
	@Override
	public int func_70297_j_()
	{
			if (this.item == null) return 64;
			return this.getItemLimit() - this.getTotalItemCount();
	}

	/**
	 * Needs a template, since it reads item; capacity comes from the RouterReborn.getBarrels()
	 * entry at func_145832_p(), times func_77976_d(), e.g. 64 × 64 = 4096.
	 */
	public int getItemLimit()
	{
		return RouterReborn.getBarrels()[this.func_145832_p()].getStorageCompacity() * item.func_77976_d();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return false;
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{

	}

	@Override
	public void func_174886_c(EntityPlayer player)
	{

	}

	@Override
	public int func_174887_a_(int id)
	{
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value)
	{

	}

	@Override
	public int func_174890_g()
	{
		return 0;
	}

	@Override
	public void func_174888_l()
	{

	}

	/**
	 * An empty unlocked barrel accepts anything and an empty locked one accepts nothing; slot 1
	 * always refuses.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// Slot 0 takes what matches the barrel's item, or shares an ore dictionary name with it.
		if (slot == 0)
		{
			if (this.item == null && !isLocked)
				return true;
			if (this.item == null && isLocked) return false;
			ItemStack stackType = stack.func_77946_l();
			stackType.field_77994_a = 1;
			ItemStack itemType = this.item.func_77946_l();
			itemType.field_77994_a = 1;
			return ItemStack.func_77989_b(itemType, stackType) || util.CheckOreDict(stackType, itemType);
		}
		return false;
	}

	/**
	 * When set, the template is kept after the barrel empties, and an empty barrel refuses new
	 * stacks.
	 */
	public boolean isLocked = false;
	private int lastClicked;
	/**
	 * -1 means the lastClicked countdown is inactive.
	 */
	private int lastClickedExpected = -1;
	public long lastclick = 0;
	public int delayClick = 0;

	private EntityPlayerMP player;

	/**
	 * Stores the player and delay in the fields below.
	 */
	public void ShedulePlayerInvForUpdate(EntityPlayerMP player, int delay)
	{
		this.player = player;
		this.updInterval = delay;
	}

	private int updInterval = 0;

	/**
	 * Text built by updateOverlay and returned by getOverlay.
	 */
	private String Overlay = "";
	public int getTotalItemCount()
	{
		int count = this.itemCount;
		count +=(this.out != null ? this.out.field_77994_a: 0);
		count += (this.item != null ? this.item.field_77994_a : 0);
		return count;

	}
	public int getOrientation()
	{
		return 2;
	}
	
	public ItemStack getRawItem()
	{
		return this.item;
	}
	public String getOverlay()
	{
		return Overlay;
	}

	/**
	 * Packs the sync layout into an update packet for this position.
	 */
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound syncData = new NBTTagCompound();
		this.writeSyncableDataToNBT(syncData);
		return new S35PacketUpdateTileEntity(this.field_174879_c,0,syncData);
	}
	/**
	 * Sync layout: the template is written at its true size, usually 0, without the +1 of the save
	 * layout, and an empty slot is written as an empty-stack tag.
	 */
	public void writeSyncableDataToNBT(NBTTagCompound tagCompound) {
	      
	      NBTTagList itemList = new NBTTagList();
	      ItemStack stack = this.item;
	      NBTTagCompound tag = new NBTTagCompound();

	      tag.func_74774_a("Slot", (byte) 0);
	      if (stack != null) {
	            stack.func_77955_b(tag);
	      } else {
	            new ItemStack((Block) null).func_77955_b(tag);

	      }

	      itemList.func_74742_a(tag);
	      
	      stack = this.out;
	      tag = new NBTTagCompound();

	      tag.func_74774_a("Slot", (byte) 1);
	      if (stack != null) {
	            stack.func_77955_b(tag);
	      } else {
	            new ItemStack((Block) null).func_77955_b(tag);

	      }

	      itemList.func_74742_a(tag);
	      
	      tagCompound.func_74782_a("Inventory", itemList);
	      tagCompound.func_74768_a("itemcount", this.itemCount);
	      tagCompound.func_74757_a("locked", this.isLocked);

	}
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
	      readSyncableDataFromNBT(pkt.func_148857_g());
	}
	/**
	 * Reads the sync layout with no -1 correction, matching writeSyncableDataToNBT.
	 */
	public void readSyncableDataFromNBT(NBTTagCompound tagCompound) {
	      NBTTagList tagList = tagCompound.func_150295_c("Inventory", 10);
	      for (int i = 0; i < tagList.func_74745_c(); i++) {
	            NBTTagCompound tag = tagList.func_150305_b(i);
	            byte slot = tag.func_74771_c("Slot");
	            if (slot == 0) {
	                  this.item = ItemStack.func_77949_a(tag);
	            }
	            if (slot == 1) {
	                  this.out = ItemStack.func_77949_a(tag);
	            }

	      }
	      this.itemCount = tagCompound.func_74762_e("itemcount");
	      this.isLocked = tagCompound.func_74767_n("locked");
	      this.field_145850_b.func_175689_h(this.field_174879_c);
	      this.func_70296_d();
	}

	/**
	 * Both slots are reachable from every side.
	 */
	@Override
	public int[] func_180463_a(EnumFacing side) {
		return new int[]{0,1};
		
	}

	/**
	 * Only slot 0 takes inserts, and only non-null stacks that match an existing template or go
	 * into an empty unlocked barrel.
	 */
	@Override
	public boolean func_180462_a(int slot, ItemStack item, EnumFacing side) {
		if(slot >0) return false;
		if(item == null )return false;
		if(this.item == null && !this.isLocked) return true;
		if(this.item == null && this.isLocked) return false;
		ItemStack stackType = item.func_77946_l();stackType.field_77994_a=1;
		ItemStack itemType = this.item.func_77946_l();itemType.field_77994_a=1;
		return (ItemStack.func_77989_b(itemType, stackType))
				|| (util.CheckOreDict(itemType, stackType));
	}

	/**
	 * Any stack may be pulled from slot 1, from any side.
	 */
	@Override
	public boolean func_180461_b(int slot, ItemStack item, EnumFacing side) {
		return slot == 1;
	}

	@Override
	public void func_145841_b(NBTTagCompound tagmain)
	{
		super.func_145841_b(tagmain);
		NBTTagList itemList = new NBTTagList();
			ItemStack stack = null;
			
			if(this.item != null) stack = this.item.func_77946_l();
			NBTTagCompound tag = new NBTTagCompound();

			tag.func_74774_a("Slot", (byte) 0);
			if (stack != null)
			{
				// the template is saved one larger so an empty template survives; reading subtracts it again
				stack.field_77994_a++;
				stack.func_77955_b(tag);
			}
			else
			{
				new ItemStack((Block) null).func_77955_b(tag);
			}
			itemList.func_74742_a(tag);
		stack = null;
		if(out != null) stack = out.func_77946_l();
			tag = new NBTTagCompound();

			tag.func_74774_a("Slot", (byte) 1);
			if (stack != null)
			{
				stack.func_77955_b(tag);
			}
			else
			{
				
				new ItemStack((Block) null).func_77955_b(tag);
			}
			itemList.func_74742_a(tag);
		tagmain.func_74782_a("Inventory", itemList);
		tagmain.func_74768_a("itemcount", itemCount);
		tagmain.func_74757_a("locked", isLocked);

	}

	/**
	 * Subtracts the 1 added on save, so a saved size of 1 restores an empty template of 0.
	 */
	@Override
	public void func_145839_a(NBTTagCompound tagmain)
	{
		super.func_145839_a(tagmain);
		NBTTagList tagList = tagmain.func_150295_c("Inventory", 10);
		 for (int i = 0; i < tagList.func_74745_c(); i++) {
	            NBTTagCompound tag = tagList.func_150305_b(i);
	            byte slot = tag.func_74771_c("Slot");
	            if (slot == 0) {
	                  this.item = ItemStack.func_77949_a(tag);
	                  if(this.item != null)
	                  this.item.field_77994_a--;

	            }
	            if (slot == 1) {
	                  this.out = ItemStack.func_77949_a(tag);
	            }
	         }
		this.itemCount = tagmain.func_74762_e("itemcount");
		this.isLocked = tagmain.func_74767_n("locked");

	}

	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
	}
	
	/**
	 * Same reading as func_145839_a without the superclass data, including the -1 template
	 * correction.
	 */
	public void readFromNBTitem(NBTTagCompound tagmain)
	{
		NBTTagList tagList = tagmain.func_150295_c("Inventory", 10);
		for (int i = 0; i < tagList.func_74745_c(); i++) {
            NBTTagCompound tag = tagList.func_150305_b(i);
            byte slot = tag.func_74771_c("Slot");
            if (slot == 0) {
                  this.item = ItemStack.func_77949_a(tag);
                  if(this.item != null)
                  this.item.field_77994_a--;

            }
            if (slot == 1) {
                  this.out = ItemStack.func_77949_a(tag);
            }
         }
		this.itemCount = tagmain.func_74762_e("itemcount");
		this.isLocked = tagmain.func_74767_n("locked");

		
	}
	/**
	 * Same layout as func_145841_b without the superclass data, so its output suits
	 * readFromNBTitem.
	 */
	public void writeToNBTItem(NBTTagCompound tagmain)
	{
		NBTTagList itemList = new NBTTagList();
			ItemStack stack = null;
			
			if(this.item != null) stack = this.item.func_77946_l();
			NBTTagCompound tag = new NBTTagCompound();

			tag.func_74774_a("Slot", (byte) 0);
			if (stack != null)
			{
				stack.field_77994_a++;
				stack.func_77955_b(tag);
			}
			else
			{
				new ItemStack((Block) null).func_77955_b(tag);
			}
			itemList.func_74742_a(tag);
		stack = null;
		if(out != null) stack = out.func_77946_l();
			tag = new NBTTagCompound();

			tag.func_74774_a("Slot", (byte) 1);
			if (stack != null)
			{
				stack.func_77955_b(tag);
			}
			else
			{
				new ItemStack((Block) null).func_77955_b(tag);
			}
			itemList.func_74742_a(tag);
		tagmain.func_74782_a("Inventory", itemList);
		tagmain.func_74768_a("itemcount", itemCount);
		tagmain.func_74757_a("locked", isLocked);
	}
	@Override
	public String func_70005_c_()
	{
		return "tile.barrel";
	}

	@Override
	public boolean func_145818_k_()
	{
		return true;
	}

	@Override
	public IChatComponent func_145748_c_()
	{
		return null;
	}

	/**
	 * Assigns the stack itself, with no copy, lock check or hasChanged; any count on it moves into
	 * the counter on the next server-side tick.
	 */
	public void setRawItem(ItemStack stack)
	{
		this.item = stack;
		
	}

}
