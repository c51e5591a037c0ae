/*
 * Implements a barrel block whose TileEntityBarrel holds a single item type. func_149727_a puts
 * the held stack into the barrel. Within the timerClick window it also pulls every matching stack
 * from the inventory. With the sneaking flag and an empty hand it toggles isLocked instead.
 * func_149699_a takes items from barrel slot 1, first into the held slot and then into the rest of
 * the inventory. Each change to barrel or player slots is followed by SendSlotUpdate for the
 * touched slots and NetworkHandler.UpdateClients for the barrel. Metadata picks the BarrelType
 * from RouterReborn.getBarrels, and CreateItemBlock turns a barrel and its contents into one
 * dropped stack.
 */
package router.reborn.block;

import buildcraft.api.tools.IToolWrench;

import cofh.api.item.IToolHammer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S2FPacketSetSlot;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;

import router.reborn.BarrelType;
import router.reborn.RouterReborn;
import router.reborn.cfg;
import router.reborn.network.NetworkHandler;
import router.reborn.tileentity.TileEntityBarrel;
import router.reborn.util.util;

public class BlockBarrel extends BlockContainer {
	public BlockBarrel(Material material) {
		super(material);		
	}

	IIcon[] icon = new IIcon[2];

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		// One tile entity per placed barrel, whatever the metadata; the tier lives only in block
		// metadata.
		return new TileEntityBarrel();
	}

	public void func_149651_a(IIconRegister register) {
		// tier starts at 1 and follows array order, so the first BarrelType gets T1Top and T1Side,
		// the second T2Top and T2Side, and so on.
		int tier = 1;
		for (BarrelType barrel : RouterReborn.getBarrels()) {
			IIcon[] textures = new IIcon[2];
			textures[0] = register.func_94245_a("RouterReborn:T" + tier
					+ "Top");
			textures[1] = register.func_94245_a("RouterReborn:T" + tier
					+ "Side");
			barrel.setTextures(textures);
			tier++;
		}

	}

	public IIcon func_149691_a(int side, int metadata) {
		// Metadata indexes the barrel types directly; a value past the end yields a null icon
		// rather than an exception.
		if(RouterReborn.getBarrels().length <= metadata)
		{
			return null;
		}
		// Sides 0 and 1 use texture 0 (top), every higher side uses texture 1 (side).
		return RouterReborn.getBarrels()[metadata].getTextures()[side > 1 ? 1 : 0];
	}

	public String getName() {
		return "barrel";
	}

	@SideOnly(Side.CLIENT)
	public void func_149666_a(Item item, CreativeTabs creativeTabs, List list) {
		for (BarrelType barrel : RouterReborn.getBarrels()) {
			// Null entries in the barrel array are skipped so they add no creative-tab stack.
			if(barrel != null)
				list.add(barrel.getStack());
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {

		TileEntityBarrel barrel = getTileEntity(world, x, y, z);
				
		// Without the sneaking flag the click inserts items; the sneaking path below handles
		// locking and tool pickup.
		if (!entityPlayer.func_70093_af()) {

			// All inventory changes happen only where field_72995_K is false and reach other
			// clients through NetworkHandler.UpdateClients.
			if (world.field_72995_K)
				return true;

			if (!(entityPlayer instanceof EntityPlayerMP))
				return true;

			EntityPlayerMP player = (EntityPlayerMP) entityPlayer;

			if (barrel == null)
				return true;

			boolean res = true;
			ItemStack playerItem = player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c];			
			// An empty hand only matters as the second click of a double-click: the barrel's own
			// item is passed as the stack to match, with the double-click flag set.
			if (playerItem == null) 
			{
				if(barrel.timerClick <= 0) return true;
				res = insertItemToBarrel(barrel, barrel.getRawItem(), player, true);				
			} 
			else
			{
				// A held stack counts as a double-click when timerClick is still above zero from
				// an earlier successful click.
				res = insertItemToBarrel(barrel, playerItem, player, barrel.timerClick > 0);
			}

			if (res) {
				// The window is opened only when it is closed, so repeated clicks do not keep
				// extending it.
				if(barrel.timerClick == 0)
				{
					barrel.timerClick = 10;
				}
				NetworkHandler.UpdateClients(barrel, x, y, z, world);
				return true;
			}

		}

		if (entityPlayer.func_70093_af()) {
			// Sneaking with an empty hand flips isLocked and syncs clients; sneaking with an item
			// falls through to tool handling.
			if (entityPlayer.field_71071_by.func_70448_g() == null) {

				if (world.field_72995_K)
					return true;

				if (!(entityPlayer instanceof EntityPlayerMP))
					return true;
				
				barrel.isLocked = !barrel.isLocked;
				NetworkHandler.UpdateClients(barrel, x, y, z, world);
				return true;
			}
			
			// If the held item is not a wrench or hammer, the default block behaviour runs.
			if(!CreateItemBlock(world, x, y, z, entityPlayer, side, hitX, hitY, hitZ, false))
				return super.func_149727_a(world, x, y, z, entityPlayer, side, hitX, hitY, hitZ);				
			return true;
		}

		return true;
	}

	private boolean CreateItemBlock(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ, boolean broken) 
	{
		// broken skips the sneaking and side checks, because the break path calls this method
		// whatever the player holds.
		if( (player.func_70093_af() && !world.field_72995_K) || broken)
		{			
			ItemStack stk = player.func_71045_bC();
			if(broken || stk != null)
			{
			Item it = null;
				if(stk != null)
					it = stk.func_77973_b();
				
				// IToolWrench is tested only when cfg.bcloaded is set; IToolHammer is always
				// accepted.
				if(broken || (cfg.bcloaded && it instanceof IToolWrench) || (it instanceof IToolHammer))
				{
					
					TileEntity tile = world.func_147438_o(x, y, z);
					if (tile instanceof TileEntityBarrel)
					{
						NBTTagCompound nbt = new NBTTagCompound();
						((TileEntityBarrel)tile).writeToNBTItem(nbt);
						ItemStack stack = new ItemStack(RouterReborn.barrel, 1, world.func_72805_g(x, y, z));
						int id = func_149682_b(this);
						// The NBT, with blockID added, is attached only to barrels holding an item
						// or locked. Empty unlocked barrels therefore drop a plain stack that
						// stacks with others of the same tier.
						if(((TileEntityBarrel)tile).getRawItem() != null || ((TileEntityBarrel)tile).isLocked)
						{
							nbt.func_74768_a("blockID", id);
							stack.func_77982_d(nbt);
						}
						EntityItem ent = new EntityItem(world, x, y, z, stack.func_77946_l());
						world.func_72838_d(ent);
						((TileEntityBarrel)tile).setRawItem(null);
						
						RouterReborn.eventServer.BlockBreak(new BlockEvent.BreakEvent(x, y, z, world, this, stack.func_77960_j(), player));
						
						// The block and then its tile entity are removed here, so the caller's
						// default break handling is skipped when true is returned.
						world.func_147468_f(x, y, z);
						world.func_147475_p(x, y, z);											
						return true;
					}
		        }
			}
		}
		
		return false;
	}
	
	private void SendSlotUpdate(EntityPlayerMP player, int slot, ItemStack item)
	{
		// Slots 0-8 are sent as 36-44 and higher slots keep their index; for example, slot 3 is
		// sent as 39.
		int s = slot;
		if(s < 9)
		{
			s += 36;
		}
		player.field_71135_a.func_147359_a(new S2FPacketSetSlot(player.field_71069_bz.field_75152_c, s, (item==null)?null:(item.field_77994_a ==0)?null:item));
	}
	
	/**
	 * Scans the 36 main inventory slots for stacks equal to stack, ignoring count, and moves each
	 * into the barrel until func_70297_j_ reports no room.
	 */
	private void insertAll(TileEntityBarrel barrel, ItemStack stack, EntityPlayer player)
	{
		ItemStack stackType = stack.func_77946_l();
		stackType.field_77994_a = 1;
		for(int i =0;i<36;i++)
		{
			ItemStack itm = player.field_71071_by.field_70462_a[i];
			if(itm != null)
			{	
				ItemStack slotType = itm.func_77946_l();
				slotType.field_77994_a = 1;
				if(ItemStack.func_77989_b(slotType,stackType))
				{
					// The player loses exactly the difference in getTotalItemCount, so only what
					// the barrel accepted leaves the slot.
					int oldCount = barrel.getTotalItemCount();					
					ItemStack in = itm.func_77946_l();					
					int max = barrel.func_70297_j_();
					// The offered amount is capped at func_70297_j_; for example, 64 held with 40
					// reported gives an offer of 40.
					if(in.field_77994_a > max)
						in.field_77994_a = max;					
					barrel.func_70299_a(0, in.func_77946_l());
										
					player.field_71071_by.func_70298_a(i, barrel.getTotalItemCount()-oldCount);
					SendSlotUpdate((EntityPlayerMP) player, i, player.field_71071_by.field_70462_a[i]);
					
					if(barrel.func_70297_j_() == 0)
						break;
				}
			}				
		}
	}
	
	private boolean insertItemToBarrel(TileEntityBarrel barrel, ItemStack stack, EntityPlayer player, boolean isDoubleClick) 
	{
		// Returns false for no stack and for a stack that does not match the barrel; true means
		// the barrel accepted the click, even when max was 0 and nothing moved.
		if (stack == null)
			return false;
		
		ItemStack item = barrel.getRawItem();

		if (item == null) {
			ItemStack in = stack.func_77946_l();
			int max = barrel.func_70297_j_();
			if(in.field_77994_a > max)
				in.field_77994_a = max;
			if( max > 0)
			{
				// A locked, empty barrel only records the item type through setRawItem instead of
				// taking the items through slot 0.
				if(!barrel.isLocked)
					barrel.func_70299_a(0, in);
				else
					barrel.setRawItem(in.func_77946_l());
							
				ItemStack ns = player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c,in.field_77994_a);
				ns.field_77994_a = in.field_77994_a - ns.field_77994_a;					
				SendSlotUpdate((EntityPlayerMP) player, player.field_71071_by.field_70461_c, (ns.field_77994_a ==0)?null:ns);
				
				if(isDoubleClick)
				{
					insertAll(barrel, stack, player);
				}
			}
			
			return true;
		} else {
			// Both copies are set to count 1 so the equality test ignores stack size; the ore
			// dictionary check lets equivalent items share a barrel.
			ItemStack itemType = item.func_77946_l();
			itemType.field_77994_a = 1;
			ItemStack stackType = stack.func_77946_l();
			stackType.field_77994_a = 1;
			if (ItemStack.func_77989_b(itemType, stackType)
					|| util.CheckOreDict(itemType, stackType)) 
			{
				int oldCount = barrel.getTotalItemCount();
				ItemStack in = stack.func_77946_l();
				int max = barrel.func_70297_j_();
				if(in.field_77994_a > max)
					in.field_77994_a = max;
				if( max > 0)
				{
					barrel.func_70299_a(0, in);						
					player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c,barrel.getTotalItemCount()-oldCount);
					SendSlotUpdate((EntityPlayerMP) player, player.field_71071_by.field_70461_c, player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c]);
									
					if(isDoubleClick)
					{
						insertAll(barrel, stack, player);
					}
				}
				return true;
			} 
			else
				return false;
		}
	}

	/**
	 * Returns how many items reached the held slot; 0 when the barrel is empty, slot 1 is empty,
	 * or the held item differs from the barrel item.
	 */
	public int TryPutInHand(TileEntityBarrel barrel, World world, boolean isSneaking, EntityPlayerMP player) 
	{
		ItemStack itemHeld = player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c];
	    if(barrel.getRawItem() == null) return 0;
	    ItemStack itemBarrel = barrel.getRawItem().func_77946_l();
	    itemBarrel.field_77994_a =1;
	    ItemStack itemOut = barrel.func_70301_a(1);	    
	    if(itemOut == null || itemOut.field_77994_a == 0)  return 0;	    
		
		if(itemHeld != null)
		{
		    ItemStack compPlayerItem = itemHeld.func_77946_l();
		    compPlayerItem.field_77994_a = 1;
		    
		    if(!ItemStack.func_77989_b(itemBarrel, compPlayerItem))
		    	return 0;		    		    
		    
		    // Limited by free space in the held stack and by slot 1; for example, holding 50 of a
		    // 64-stack item with 30 available moves 14, and sneaking moves at most 1.
		    int maxPlayer = Math.min(itemHeld.func_77976_d() - itemHeld.field_77994_a, itemOut.field_77994_a);
		    if(isSneaking && maxPlayer > 1)
		    	maxPlayer = 1;		    
		    
		    barrel.func_70298_a(1, maxPlayer);				    	
		    player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c].field_77994_a += maxPlayer;
		    SendSlotUpdate(player, player.field_71071_by.field_70461_c, player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c]);
		    return maxPlayer;
		}
		else
		{		
			// With an empty hand, at most one full stack is handed out; for example, 100 in slot 1
			// with a stack size of 64 gives 64.
			int outAmount = (itemOut.field_77994_a > itemOut.func_77976_d())?itemOut.func_77976_d():itemOut.field_77994_a;		    
		    ItemStack transfer = (itemOut.func_77946_l());
		    transfer.field_77994_a = outAmount;
		    player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = transfer.func_77946_l();
		    if(isSneaking)
		    	player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c].field_77994_a  = 1;
		    
		    barrel.func_70298_a(1, (isSneaking)?1:outAmount);
		    SendSlotUpdate(player, player.field_71071_by.field_70461_c, player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c]);
		    // delayClick and lastclick make func_149699_a ignore the next click that arrives
		    // within two ticks of filling an empty hand.
		    barrel.delayClick = 1;
		    barrel.lastclick = world.func_82737_E();
		    return (isSneaking)?1:outAmount;
		}	
	}

	/**
	 * Walks every inventory slot, topping up matching stacks and filling empty slots with at most
	 * outAmount items in all, and returns the total moved.
	 */
	public int TryPutInInventory(TileEntityBarrel tile, World world, boolean isSneaking, EntityPlayerMP player, int outAmount) {
		
	    if(tile.getRawItem() == null) return 0;
	    ItemStack itemBarrel = tile.getRawItem().func_77946_l();
	    itemBarrel.field_77994_a =1;
	    ItemStack itemOut = tile.func_70301_a(1);	    
	    if(itemOut == null || itemOut.field_77994_a == 0)  return 0;
	    
	    int iTransfered = 0; 
	    
	    for(int i = 0;i < player.field_71071_by.field_70462_a.length;i++)	    	
		{
	    	ItemStack currentItem =  player.field_71071_by.field_70462_a[i];
	    	if(currentItem != null)
		    {
		    	ItemStack compPlayerItem = currentItem.func_77946_l();
		    	compPlayerItem.field_77994_a = 1;
		    	if(ItemStack.func_77989_b(itemBarrel, compPlayerItem))
		    	{
		    		int maxPlayer = Math.min(currentItem.func_77976_d() - currentItem.field_77994_a, Math.min(itemOut.field_77994_a, outAmount - iTransfered));
		    		if(isSneaking && maxPlayer > 1)
		    			maxPlayer = 1;
		    		
		    		tile.func_70298_a(1, maxPlayer);
		    		
		    		player.field_71071_by.field_70462_a[i].field_77994_a += maxPlayer;
		    		SendSlotUpdate(player, i, player.field_71071_by.field_70462_a[i]);
		    		iTransfered +=maxPlayer;
		    	}
		    }
		    else
		    {		    		    			    			    		
			    ItemStack transfer = (itemOut.func_77946_l());
			    transfer.field_77994_a = outAmount - iTransfered;
			    player.field_71071_by.field_70462_a[i] = transfer.func_77946_l();
			    if(isSneaking)
			    	player.field_71071_by.field_70462_a[i].field_77994_a  = 1;
			    SendSlotUpdate(player, i, player.field_71071_by.field_70462_a[i]);			    
			    tile.func_70298_a(1, (isSneaking)?1:outAmount - iTransfered);
			    iTransfered += (isSneaking)?1:outAmount - iTransfered;
		    }
	    	// Stops once outAmount has been moved, or after the first item when sneaking.
	    	if(iTransfered >= outAmount)
	    		return iTransfered;
	    	if(isSneaking &&  iTransfered >=1)
	    		return iTransfered;
		}
	    
	    
		return iTransfered;
	}

	@Override
	public void func_149699_a(World world, int x, int y, int z, EntityPlayer entityPlayer) {
		if (world.field_72995_K)
			return;

		
	    TileEntityBarrel barrel = getTileEntity(world, x, y, z);
	    if (barrel == null || barrel.getRawItem() == null) {
			super.func_149699_a(world, x, y, z, entityPlayer);
			return;
		}
	    
	    // A delay older than two ticks is discarded; for example, with lastclick 100 the flag
	    // survives at ticks 101 and 102 and is cleared at 103.
	    if(barrel.lastclick + 2L < world.func_82737_E())
    	{
    		barrel.delayClick = 0;
    	}
	    
	    // A pending delay swallows exactly one click and is then cleared.
	    if(barrel.delayClick > 0)
	    {
	    	barrel.delayClick =0;
	    	return;
	    }
	            
	    ItemStack itemOut = barrel.func_70301_a(1);
	    if(itemOut == null )
	    	return;	    
	            
	    // The amount wanted is one stack from slot 1, or one item when sneaking; whatever the hand
	    // takes is subtracted before the inventory is tried.
	    int itemToTransfer = (itemOut.field_77994_a > itemOut.func_77976_d())?itemOut.func_77976_d():itemOut.field_77994_a;
	    if(entityPlayer.func_70093_af() && itemToTransfer > 1)
	    	itemToTransfer=1;	
	    
	    int result = TryPutInHand(barrel, world, entityPlayer.func_70093_af(), (EntityPlayerMP)entityPlayer);
	    itemToTransfer-=result;
	    if(itemToTransfer >0)
	    {
	    	result = TryPutInInventory(barrel, world, entityPlayer.func_70093_af(), (EntityPlayerMP)entityPlayer, itemToTransfer);
	    }	        
	    
		if (!world.field_72995_K)
		NetworkHandler.UpdateClients(barrel, x, y, z, world);
		
		
	}

	public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) 
	{
		if (world.field_72995_K)
			return;

		TileEntity entity = world.func_147438_o(x, y, z);
		if (entity == null)
			return;

		if (!(entity instanceof TileEntityBarrel))
			return;
		
		TileEntityBarrel tile = (TileEntityBarrel) entity;
		// Empty, unlocked barrels use default handling; any other barrel goes through
		// CreateItemBlock with broken set, so its contents drop inside the barrel stack.
		if (tile.getTotalItemCount() <= 0 && !tile.isLocked) {
			super.func_149681_a(world, x, y, z, meta, player);
	        return;		
		}
		
		if(!CreateItemBlock(world, x, y, z, player, meta, 0.0f, 0.0f, 0.0f, true))	
			super.func_149681_a(world, x, y, z, meta, player);			
	}

	@Override
	public void func_149664_b(World world, int x, int y, int z, int meta) {
		super.func_149664_b(world, x, y, z, meta);
	}

	public void func_149749_a(World world, int x, int y, int z, Block block,	int metadata) {
		TileEntity entity = world.func_147438_o(x, y, z);	
		if (entity == null) return;
		if (!(entity instanceof TileEntityBarrel)) return;
		
		// The tile entity is removed only where field_72995_K is false.
		if(!world.field_72995_K)
		world.func_147475_p(x, y, z);
		
		return;


	}

	private final Random rand = new Random();

	private void dropitem(World world, int x, int y, int z, ItemStack item) {
		// Each offset lies between 0.1 and 0.9, keeping the spawn point inside the block space.
		float offsetX = this.rand.nextFloat() * 0.8F + 0.1F;
		float offsetY = this.rand.nextFloat() * 0.8F + 0.1F;
		float offsetZ = this.rand.nextFloat() * 0.8F + 0.1F;

		if (item != null) {
		    EntityItem entityitem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, item.func_77946_l());

		    float motionScale = 0.05F;
		    entityitem.field_70159_w = ((float) this.rand.nextGaussian() * motionScale);
		    entityitem.field_70181_x = ((float) this.rand.nextGaussian() * motionScale + 0.2F);
		    entityitem.field_70179_y = ((float) this.rand.nextGaussian() * motionScale);

		    world.func_72838_d(entityitem);
		}
    }

	/**
	 * Returns null for a missing tile entity or one of another type, which callers check before
	 * use.
	 */
	private TileEntityBarrel getTileEntity(World world, int x, int y, int z) {
		TileEntity barrel = world.func_147438_o(x, y, z);
		if (barrel instanceof TileEntityBarrel)
			return (TileEntityBarrel) barrel;
		return null;
	}

	@Override
	public int func_149692_a(int metadata) {
		// Returning the metadata keeps the barrel tier on the dropped item.
		return metadata;
	}
	
	public ItemStack getPickBlock(MovingObjectPosition target,
			World world, int x, int y, int z) {
		// The picked stack carries the block's metadata, so it matches the barrel tier.
		return new ItemStack(this,1, world.func_72805_g(x, y, z));
	}

	public Item func_149650_a(int metadata, Random random, int fortune) {
	    return super.func_149650_a(metadata, random, fortune);
	}
}
