/*
 * Barrel tile that holds a large amount of one item type behind a two-slot sided inventory and a
 * deep storage interface. Slot 0 keeps `item`, a template whose count the server tick moves onto
 * `out`, the slot-1 stack that carries the real total. fillOutput keeps `out` matched to the
 * template's type and clears it once empty, and the template too unless isLocked is set. World
 * saves, item saves and client sync share one NBT layout whose readers undo the writers' count
 * encoding. The client rebuilds an overlay text from the total every 5 ticks.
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
import net.minecraft.tileentity.TileEntity;

import powercrystals.minefactoryreloaded.api.IDeepStorageUnit;

import router.reborn.RouterReborn;
import router.reborn.entity.EntityItemFrame;
import router.reborn.util.util;

public class TileEntityBarrel_whatever extends TileEntity implements ISidedInventory, IDeepStorageUnit {
    /**
     * Four item frames, handed out as this same array by getFrames.
     */
    private final EntityItemFrame[] frames = new EntityItemFrame[4];
    @SuppressWarnings("unused")
    private ItemStack item = null, out = null;
    /**
     * Counts down by one each tick until it reaches zero.
     */
    public int timerClick = 0;
	private int hash;
	private boolean hasChanged = false;
	private EntityPlayerMP player;
	private int updInterval = 0;
    /**
     * When set, an emptied barrel keeps its item type and refuses slot-0 stacks while it holds no
     * type.
     */
    public boolean isLocked = false;
    private int lastClicked;
    /**
     * Counts down each tick while non-negative, decrementing lastClicked while positive; on
     * reaching -1 lastClicked is reset to zero.
     */
    private int lastClickedExpected = -1;
    public long lastclick = 0; 
    public int delayClick = 0;
    
    /**
     * Splits the total into full stacks plus a remainder: with a max stack of 64, 150 items reads
     * "2x64 + 22", 100 reads "64 + 36", 64 reads "64" and 10 reads "10", while a barrel with no
     * type gets empty text.
     */
    public void updateOverlay()
    {
    	if(item == null)
    	{
    		Overlay = "";
    		return;
    	}
    	String text = "";
    	int count = getTotalItemCount();
    	int stacks = count / item.func_77976_d();
    	int maxStack = item.func_77976_d();
    	int items = (count % item.func_77976_d());
    	if(stacks < 1)
    	{
    		text += items;
    	}
    	if(stacks == 1)
    	{
    		text += (items > 0 ? (maxStack + " + " + items) : (maxStack));
    	}
    	if(stacks > 1)
    	{
    		text += (items > 0 ? (stacks + "x" + (maxStack) + " + " + items) : (stacks + "x" + maxStack));
    	}
    	Overlay = text;
    }

	@Override
	public void func_145845_h() {
		// The client rebuilds the overlay once every 5 world ticks, so the text can trail the
		// count by a few ticks.
		if (field_145850_b.field_72995_K && field_145850_b.func_82737_E()%5 == 0) updateOverlay();
		if (lastClickedExpected >= 0) {
			lastClickedExpected--;
			if (lastClicked > 0) lastClicked--;
			if (lastClickedExpected == -1) lastClicked = 0;
		}
		if (timerClick > 0) timerClick--;
		// The client does only local cleanup: with nothing stored it drops the output and, unless
		// locked, the type; the rest of the tick, including super, is skipped.
		if(field_145850_b.field_72995_K) {
			int h = getHash();
			if(h == 0 && item != null) {
				if (!isLocked) item = null;
				out = null;
			}
			return;
		}
		//drop incoming item into output, but keep stored item
		if(item != null) {
			// Any count sitting in the template moves onto the output, creating a zero-count copy
			// first if needed: template 10 stone and output 50 become output 60 and template 0.
			if(item.field_77994_a > 0) {
				if(out == null) {
					out = item.func_77946_l();
					out.field_77994_a = 0;
				}
				out.field_77994_a += item.field_77994_a;
				item.field_77994_a = 0;
			}
			
			// fillOutput then clears an output whose type neither equals the template nor matches
			// it through the ore dictionary check.
			fillOutput();
			
			// An output that only matched through the ore dictionary check, or differs in tags,
			// item or damage, is rebuilt as a copy of the template keeping its count, so the
			// stored stack takes the template's exact identity.
			if((out != null && !(ItemStack.func_77970_a(item, out) && item.func_77973_b() == out.func_77973_b() && item.func_77960_j() == out.func_77960_j())) && out != null) {
				int count = out.field_77994_a;
				out = item.func_77946_l();
				out.field_77994_a = count;
			}
		}
		// Every 20 ticks the server lets an unlocked, empty barrel forget its type, and records
		// the current count in hash when it changed or hasChanged was set.
		if(field_145850_b.func_82737_E()%20 == 0) {
			int h = getHash();
			if(h == 0 && item != null && !isLocked) {
				item = null;
			}
			if(getHash() != hash || hasChanged) {
				hasChanged = false;
				hash = h;
			}
		}
		
		super.func_145845_h();
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		// Applies the data that func_145844_m packed, using the shared sync layout.
		readSyncableDataFromNBT(pkt.func_148857_g());
	}

	@Override
	public void func_145829_t() {
		super.func_145829_t();
	}
	
	@Override
    public int func_70302_i_()
    {
        // Slot 0 takes incoming stacks and holds the type; slot 1 hands out the stored items.
        return 2;
    }
	
	/**
	 * Zero means nothing is stored: no template, no output, or an output of size zero.
	 */
	private int getHash()
	{
		int res = 0;
		if(this.item != null) {res =  out != null ? out.field_77994_a : 0;}
		
		return res;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		switch(slot)
		{
			case 0:
			{
				// Slot 0 returns the template itself rather than a copy, and its count is usually
				// zero.
				if(this.item == null) {return this.item;}
				int multi = getTotalItemCount();
				int current = getItemLimit();
				return this.item;
			}
			case 1:
			{
				// fillOutput first builds the output from pending template count when none exists,
				// and clears it when its type no longer matches.
				fillOutput();
				return out;
			}
		}
		return null;
	}
	
    /**
     * A locked template with no count is left as is. With no output, the template's whole count
     * becomes a new output; an output of another type, neither equal nor ore-dictionary matched,
     * is cleared; and when both counts are zero the output is cleared, plus the template unless
     * locked.
     */
    private void fillOutput() {
		if(item != null)
		{
			int max = item.field_77994_a;
			if(item != null && max <= 0 && isLocked) return;
			if(out == null) {out = item.func_77946_l(); out.field_77994_a = max; item.field_77994_a -= max; return;}
			ItemStack outType = out.func_77946_l(); outType.field_77994_a = 1;
			ItemStack itemType = item.func_77946_l(); itemType.field_77994_a = 1;
			if(!(ItemStack.func_77989_b(outType, itemType) || util.CheckOreDict(itemType, outType)))
			{
				out = null;
				return;
			}
			if(item.field_77994_a == 0 && out.field_77994_a == 0) {out = null; if(!isLocked)item = null;}
		}
	}

	@Override
	public ItemStack func_70298_a(int slot, int count) {
		// Only slot 1 can be taken from, capped at the stored count: asking 64 of 5 returns 5,
		// leaving an empty output that fillOutput clears, with the template, when unlocked.
		if(slot == 1) {
			if(out != null) {
				int cnt = count;
				if(cnt > out.field_77994_a) cnt = out.field_77994_a;
				ItemStack ret = out.func_77979_a(cnt);
				fillOutput();
				hasChanged = true;
				return ret.func_77946_l();				
			}
			return null;
			
		}
		else return null;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack item)
	{
		// Null into slot 0 is ignored.
		if(item == null && slot == 0) return;
		if(slot == 0)
		{
			// An empty unlocked barrel adopts a copy of the stack as its type, with a zero-count
			// output of the same type.
			if(this.item == null && !isLocked) {this.item = item == null ? null : item.func_77946_l(); if(this.item != null) {out = this.item.func_77946_l(); out.field_77994_a = 0;}}
			else if((this.item == null && isLocked)) return;
			if(item == null && this.item != null && isLocked) return;
			// The template is then replaced by a copy of the incoming stack, count included.
			this.item = item.func_77946_l();
		}
		// Slot 1 is replaced outright by a copy, or cleared by null.
		if(slot == 1) out = item == null ? null : item.func_77946_l();
		// Whatever count the template now holds moves onto the output: 10 stone into an empty
		// unlocked barrel leaves output 10 and template 0.
		if(this.item != null && this.item.field_77994_a > 0) {if(out == null) {out = this.item.func_77946_l(); this.item.field_77994_a = 0;} else {out.field_77994_a += this.item.field_77994_a; this.item.field_77994_a = 0;}}
		hasChanged = true;
	}
	
	@Override
    public boolean func_145818_k_()
    {
        return false;
    }

	@Override
	public int func_70297_j_() {
		// Room left before the limit, e.g. 1024 minus 1000 stored gives 24; a barrel with no type
		// reports 64.
		if(item == null) return 64;
		return getItemLimit() - getTotalItemCount();
	}
	
	/**
	 * The tier comes from block metadata indexing RouterReborn.getBarrels(); a capacity value of
	 * 32 with a 16-item max stack gives 512.
	 */
	public int getItemLimit() {
		// The capacity depends on the block metadata tier times the max stack size, 64 while no
		// item is stored.
		return RouterReborn.getBarrels()[this.func_145832_p()].getStorageCompacity() * (item != null ? item.func_77976_d() : 64);
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return false;
	}

	@Override
	public void func_70295_k_() {
		
	}

	@Override
	public void func_70305_f() {
	
	}
	
	@Override
    public boolean func_94041_b(int slot, ItemStack item)
    {
        // Slot 0 only: a barrel with no type accepts any stack unless locked; otherwise the stack
        // must equal the stored type or match it through the ore dictionary check.
        if (slot == 0)
        {
        	if(this.item == null && !isLocked) return true;
        	else if(this.item == null) return false;
        	else 
        	{
        		// Both sides are copied at count 1 so stack sizes do not affect the comparison.
        		ItemStack stackType = item.func_77946_l();
        		stackType.field_77994_a = 1;
        		ItemStack itemType = this.item.func_77946_l();
        		itemType.field_77994_a = 1;
        		return ItemStack.func_77989_b(itemType, stackType) || util.CheckOreDict(stackType, itemType);
        	}
        }
        else
        {
            return false;
        }
    }
	
	public void ShedulePlayerInvForUpdate(EntityPlayerMP player, int delay) {
		this.player = player;
		updInterval = delay;
	}
	
	/**
	 * Returns the array itself, so callers' changes affect this barrel's frames.
	 */
	public EntityItemFrame[] getFrames() {
		return frames;
	}
	
	/**
	 * Written only by updateOverlay and read through getOverlay.
	 */
	private String Overlay = "";
	public String getOverlay() {
		return Overlay;
	}

	/**
	 * Output count plus any template count the tick has not yet moved.
	 */
	public int getTotalItemCount() {
		int count = 0;
		count += out != null ? out.field_77994_a : 0;
		count += item != null ? item.field_77994_a : 0;
		return count;
	}
	
	public int getOrientation() {
		return 2;
	}
	
	/**
	 * Returns the template itself, so changes to it change the barrel.
	 */
	public ItemStack getRawItem() {
		return item;
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound syncData = new NBTTagCompound();
        this.writeSyncableDataToNBT(syncData);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 0, syncData);
	}

	/**
	 * Writes an "Inventory" list with slot 0 (template) and slot 1 (output as a single item), the
	 * true output count in "newitemcount", "itemcount" as 0 and "locked"; empty slots get a
	 * placeholder stack so the list holds two entries.
	 */
	public void writeSyncableDataToNBT(NBTTagCompound tagCompound) {
		NBTTagList itemList = new NBTTagList();
		ItemStack stack = null;
		tagCompound.func_74768_a("newitemcount", out != null ? out.field_77994_a : 0);
		if (item != null) stack = item.func_77946_l();
		NBTTagCompound tag = new NBTTagCompound(); 
		tag.func_74774_a("Slot", (byte)0);
		// Saved one above its count, so a zero-count template is stored as 1 and the readers'
		// decrement restores 0.
		if(stack != null) {stack.field_77994_a++; stack.func_77955_b(tag);}
		else new ItemStack((Block)null).func_77955_b(tag);
		itemList.func_74742_a(tag);
		stack = null;
		if(out != null) {
			ItemStack toSAve = out.func_77946_l();
			toSAve.field_77994_a = 1;
			stack = toSAve.func_77946_l();
		}
		tag = new NBTTagCompound(); tag.func_74774_a("Slot", (byte)1);
		if(stack != null) stack.func_77955_b(tag);
		else new ItemStack((Block)null).func_77955_b(tag);
		itemList.func_74742_a(tag);
		tagCompound.func_74782_a("Inventory", itemList);
		tagCompound.func_74768_a("itemcount", 0);
		tagCompound.func_74757_a("locked", isLocked);
	}

	/**
	 * Reverses the layout: 300 cobblestone arrive as slot-1 count 1 plus "newitemcount" 300,
	 * giving an output of 300; a slot-1 count above one or a positive "itemcount" adds to the
	 * total.
	 */
	public void readSyncableDataFromNBT(NBTTagCompound tagCompound) {
		NBTTagList tagList = tagCompound.func_150295_c("Inventory", 10);
		for (int i = 0; i < tagList.func_74745_c(); i++) {
			NBTTagCompound tag = tagList.func_150305_b(i);
			byte slot = tag.func_74771_c("Slot");
			if(slot == 0) {
				item = ItemStack.func_77949_a(tag);
				if(item != null) item.field_77994_a--;
			}
			if(slot == 1) {
				out = ItemStack.func_77949_a(tag);
			}
		}
		int count = tagCompound.func_74762_e("newitemcount");
		int addon = tagCompound.func_74762_e("itemcount");
		if(addon > 0) count+=addon;
		if(out != null && out.field_77994_a > 1) count += out.field_77994_a;
		if (out != null) out.field_77994_a = count;
		this.isLocked = tagCompound.func_74767_n("locked");
		// Unlike the world-save reader, this one marks the tile changed.
		this.func_70296_d();
	}

	@Override
	public int[] func_94128_d(int slot) {
		// Both slots are exposed on every side.
		return new int[] {0,1};
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack item, int side) {
		// Only slot 0 takes automated input and null is refused; otherwise the rules match
		// func_94041_b.
		if(slot>0) return false;
		if(item == null) return false;
    	if(this.item == null && !isLocked) return true;
    	else if(this.item == null && isLocked) return false;
    	else 
    	{
    		ItemStack stackType = item.func_77946_l();
    		stackType.field_77994_a = 1;
    		ItemStack itemType = this.item.func_77946_l();
    		itemType.field_77994_a = 1;
    		return (ItemStack.func_77989_b(itemType, stackType) || util.CheckOreDict(itemType, stackType));
    	}
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack item, int side) {
		// Automation can pull only from slot 1, from any side.
		return (slot == 1);
	} 

    @Override
    public void func_145841_b(NBTTagCompound tagmain) 
    {
    	// super writes the tile's base fields, then the barrel state follows in the
    	// writeSyncableDataToNBT layout.
    	super.func_145841_b(tagmain);
    	
		NBTTagList itemList = new NBTTagList();
		ItemStack stack = null;
		tagmain.func_74768_a("newitemcount", out != null ? out.field_77994_a : 0);
		if (item != null) stack = item.func_77946_l();
		NBTTagCompound tag = new NBTTagCompound(); 
		tag.func_74774_a("Slot", (byte)0);
		if(stack != null) {stack.field_77994_a++; stack.func_77955_b(tag);}
		else new ItemStack((Block)null).func_77955_b(tag);
		itemList.func_74742_a(tag);
		stack = null;
		if(out != null) {
			ItemStack toSAve = out.func_77946_l();
			toSAve.field_77994_a = 1;
			stack = toSAve.func_77946_l();
		}
		tag = new NBTTagCompound(); tag.func_74774_a("Slot", (byte)1);
		if(stack != null) stack.func_77955_b(tag);
		else new ItemStack((Block)null).func_77955_b(tag);
		itemList.func_74742_a(tag);
		tagmain.func_74782_a("Inventory", itemList);
		tagmain.func_74768_a("itemcount", 0);
		tagmain.func_74757_a("locked", isLocked);
    }

    @Override
    public void func_145839_a(NBTTagCompound tagmain) 
    {
    	// Same decoding as readSyncableDataFromNBT, without marking the tile changed.
    	super.func_145839_a(tagmain);
    	
    	NBTTagList tagList = tagmain.func_150295_c("Inventory", 10);
		for (int i = 0; i < tagList.func_74745_c(); i++) {
			NBTTagCompound tag = tagList.func_150305_b(i);
			byte slot = tag.func_74771_c("Slot");
			if(slot == 0) {
				item = ItemStack.func_77949_a(tag);
				if(item != null) item.field_77994_a--;
			}
			if(slot == 1) {
				out = ItemStack.func_77949_a(tag);
			}
		}
		int count = tagmain.func_74762_e("newitemcount");
		int addon = tagmain.func_74762_e("itemcount");
		if(addon > 0) count+=addon;
		if(out != null && out.field_77994_a > 1) count += out.field_77994_a;
		if (out != null) out.field_77994_a = count;
		this.isLocked = tagmain.func_74767_n("locked");
    }

	public String func_145825_b() {
		return "tile.barrel";
	}

	@Override
	public void func_145843_s() {
		super.func_145843_s();
	}
	
	/**
	 * Counterpart of writeToNBTItem: same decoding, with no base tile fields read.
	 */
	public void readFromNBTitem(NBTTagCompound tagmain) {
		NBTTagList tagList = tagmain.func_150295_c("Inventory", 10);
		for (int i = 0; i < tagList.func_74745_c(); i++) {
			NBTTagCompound tag = tagList.func_150305_b(i);
			byte slot = tag.func_74771_c("Slot");
			if(slot == 0) { 
				item = ItemStack.func_77949_a(tag);
				if(item != null) item.field_77994_a--;
			}
			if(slot == 1) {
				out = ItemStack.func_77949_a(tag);
			}
		}
		int count = tagmain.func_74762_e("newitemcount");
		int addon = tagmain.func_74762_e("itemcount");
		if(addon > 0) count+=addon;
		if(out != null && out.field_77994_a > 1) count += out.field_77994_a;
		if (out != null) out.field_77994_a = count;
		this.isLocked = tagmain.func_74767_n("locked");
	}
	
	/**
	 * World-save layout without the base tile fields, read back by readFromNBTitem.
	 */
	public void writeToNBTItem(NBTTagCompound tagmain) {
		NBTTagList itemList = new NBTTagList();
		ItemStack stack = item != null ? item.func_77946_l() : null;
		NBTTagCompound tag = new NBTTagCompound(); 
		tag.func_74774_a("Slot", (byte)0);
		if(stack != null) {
			// One above the real count, undone by the reader's decrement.
			stack.field_77994_a++;
			stack.func_77955_b(tag);
		} else new ItemStack((Block)null).func_77955_b(tag);
		itemList.func_74742_a(tag);
		// Like the world save, slot 1 saves only one item; the real count goes in "newitemcount".
		stack = out != null ? out.func_77946_l() : null;
		tag = new NBTTagCompound(); 
		tag.func_74774_a("Slot", (byte)1);
		if(stack != null) {stack.field_77994_a = 1; stack.func_77955_b(tag);}
		else new ItemStack((Block)null).func_77955_b(tag);
		itemList.func_74742_a(tag);
		tagmain.func_74782_a("Inventory", itemList);
		tagmain.func_74768_a("newitemcount", out != null ? out.field_77994_a : 0);
		tagmain.func_74768_a("itemcount", 0);
		tagmain.func_74757_a("locked", isLocked);
	}

	public void setRawItem(ItemStack stack) {
		this.item = stack;
	}

	@Override
	public ItemStack getStoredItemType() {
		// Reports the type with the output count, or 1 when that is zero, as with a locked empty
		// barrel; null when no type is set.
		if(item != null) {
			ItemStack stored = item.func_77946_l();
			stored.field_77994_a = 0;
			if(out != null) stored.field_77994_a += out.field_77994_a;
			if(stored.field_77994_a == 0) stored.field_77994_a = 1;
			return stored;
		}
		return null;
	}

	@Override
	public void setStoredItemCount(int amount) {
		
		// Writes straight into the output, so an output stack must already exist.
		this.out.field_77994_a = amount;
	}

	@Override
	public void setStoredItemType(ItemStack type, int amount) {
		// The output becomes the given type with the given amount; the template takes that type
		// too, keeping its own count or starting at zero.
		int count;
		if(this.out != null) {
			count = out.field_77994_a;
			this.out = type.func_77946_l();
			this.out.field_77994_a = amount;
		} else {
			this.out = type.func_77946_l();
			this.out.field_77994_a = amount;
		}
		if(this.item != null) { 
			count = item.field_77994_a;
			this.item = type.func_77946_l();
			this.item.field_77994_a = count;
		} else {
			this.item = type.func_77946_l();
			this.item.field_77994_a = 0;
		}
	}

	@Override
	public int getMaxStoredCount() {
		// Same tier-times-max-stack capacity as getItemLimit.
		return getItemLimit();
	}
}
