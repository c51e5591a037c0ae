/*
 * Defines a second router block, named "routerold", backed by a new routerTile per func_149915_a
 * call and reporting itself solid and redstone-connectable on every face. Opening its GUI on the
 * server sends a settings packet and then a packet of distinct inventory names before GUI 1 opens.
 * A wrench click that passes the player and world checks drops an itemRouterBlock stack that holds
 * the tile's NBT and this block's id. Unlike router_2, it leaves the item lookups to BlockBase and
 * reports 3 from func_149645_b.
 */
package router.reborn.block;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import router.reborn.RouterNetClientPackage;
import router.reborn.RouterReborn;
import router.reborn.item.IToolWrench;
import router.reborn.tileentity.routerTile;

public class routerold extends BlockBase{

	/**
	 * Passes material up, sets field_149783_u and uses the name "routerreborn:routerold".
	 */
	public routerold(Material material){
		super(material);
		field_149783_u = true;
		func_149663_c("routerreborn" + ":" + "routerold");
	}
	
	/**
	 * Binds metadata 0 of this block's item to "routerreborn:<modelName>" in the "inventory"
	 * variant, without the console print that router_2 adds.
	 */
	public void RegisterRenderer(String modelName){
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(this), 0, new ModelResourceLocation("routerreborn" + ":" + modelName, "inventory"));
	}
	
	public TileEntity func_149915_a(World world, int metadata){
		return new routerTile();
	}
	
	public static void setRedstone(int strength, World worldObj, int xCoord, int yCoord, int zCoord){

	}

	/**
	 * Every side reports func_176201_c(state); world, pos and side play no part.
	 */
	public int func_180656_a(IBlockAccess world, BlockPos pos, IBlockState state, EnumFacing side){
		return func_176201_c(state);
	}

	public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side){
		return true;
	}
	
	public boolean func_149662_c(){
		return false;
	}
	
	@Override
	public boolean canConnectRedstone(IBlockAccess world, BlockPos pos, EnumFacing side){
		return true;
	}
	@Override
	public boolean canPlaceTorchOnTop(IBlockAccess world, BlockPos pos){
		return true;
	}
	@Override
	public boolean func_149744_f(){
		return true;
	}
	
	public int func_149738_a(World world){
		return 2;
	}
	
	@Override
	public void openGui(EntityPlayerMP player, RouterReborn core, World world, int x, int y, int z){
		// Any tile other than a routerTile at x, y, z, or no tile at all, ends the call silently
		// with no packets and no GUI.
		TileEntity te = world.func_175625_s(new BlockPos(x,y,z));
		
		if(te instanceof routerTile){
			routerTile tr = (routerTile)te;
			
			String s = "";
			
			ArrayList<routerTile.inv> inventories = tr.scanForInv(true);
			
			// Setting the flag here makes the packet's redstone-upgrade field always 1 and leaves
			// the tile with it set.
			if(tr.upgRedstone == false){
				tr.upgRedstone = true;
			}
			
			// The packet has 22 positional fields: x, y, z and the type 1, then 18 settings, with
			// booleans as 1 or 0, sides as getCode() values and filterMachine as raw text in the
			// eighth field.
			s = String.format("%d:%d:%d:%d:%d:%d:%d:%s:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d",x,y,z,1,(tr.upgBandwidth)?1:0,(tr.upgNoDelay)?1:0,(tr.upgMachineFilter)?1:0,tr.filterMachine,tr.useSide.getCode(),(tr.mode == routerTile.IOMODE.EXTRACT)?1:0,tr.useSlot,(tr.upgItemFilter)?1:0,(tr.upgThorow)?1:0,tr.ejectSide.getCode(),(tr.upgEject)?1:0,(tr.upgRedstone)?1:0,tr.redstoneType,(tr.itemBlacklist)?1:0,(tr.machineBlackList)?1:0,(tr.visitNear)?1:0,(tr.ignoreMetadata)?1:0,(tr.sMode == routerTile.slotmode.sided)?1:0);
			RouterReborn.network.sendTo(new RouterNetClientPackage(s), player);
			
			// Names are collected case-insensitively, keeping the first spelling: Furnace,
			// FURNACE, Chest become Furnace, Chest; a null scan gives an empty list.
			ArrayList<String> machines = new ArrayList();
			
			if(inventories != null){
				for(int idx = 0 ; idx< inventories.size(); idx++){
					boolean found = false;
					for(int j = 0 ; j < machines.size(); j++){
						if(machines.get(j).equalsIgnoreCase(inventories.get(idx).invName))found=true;
					}
					if(found == false)machines.add(inventories.get(idx).invName);
				}
			}
			// inventories is the router's own target list, refilled above without the machine filter: scan it again with it
			tr.invList = tr.scanForInv(false);
				
			// Type-2 packet: x:y:z:2 then ':' plus each name, such as 0:70:5:2:Furnace:Chest; with
			// no names it is just x:y:z:2.
			String s2 = String.format("%d:%d:%d:%d",x,y,z,2);
			
			for(int i=0 ; i < machines.size() ; i++){
				s2 += ":"+machines.get(i);
			}
			RouterReborn.network.sendTo(new RouterNetClientPackage(s2), player);
			
			
			// Called after both sendTo calls, asking for GUI id 1 of RouterReborn.instance at x,
			// y, z.
			FMLNetworkHandler.openGui(player, RouterReborn.instance, 1, world, x, y, z);
		}
	}
	
	@Override
	public Block onPicked(){
        return this;
    }
	
	@Override
	public Block blockDropped(World world, EntityPlayer player, int x, int y, int z){
        return this;
    }

	/**
	 * Client-only value 3 here, where router_2 returns -1.
	 */
	@SideOnly(Side.CLIENT)
    public int func_149645_b()
    {
        return 3;
    }
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ){
	// Pickup needs player.func_70093_af() true, world.field_72995_K false, a held stack whose item
	// is an IToolWrench and a routerTile at pos; failing any test hands the click to the
	// superclass.
	if (player.func_70093_af() && !world.field_72995_K){
		ItemStack stk = player.func_71045_bC();
		if (stk != null) {
			Item it = stk.func_77973_b();
			 if (it instanceof IToolWrench) {
				 TileEntity tile = world.func_175625_s(pos);
				 if (tile instanceof routerTile) {
					 // nbt is handed to the tile's func_145841_b first, then gets a "blockID"
					 // entry from func_149682_b(this) and becomes the tag of a new itemRouterBlock
					 // stack.
					 NBTTagCompound nbt = new NBTTagCompound();
					 tile.func_145841_b(nbt);

					 ItemStack stack = new ItemStack(RouterReborn.itemRouterBlock);
					 int id = func_149682_b(this);

					 nbt.func_74768_a("blockID", id);
					 stack.func_77982_d(nbt);
					 // The spawned entity holds func_77946_l of that stack and is placed at pos's
					 // integer x, y, z.
					 EntityItem ent = new EntityItem(world, (double)pos.func_177958_n(), (double)pos.func_177956_o(), (double)pos.func_177952_p(), stack.func_77946_l());
					 world.func_72838_d(ent);
					 // The two world calls on pos run after the tile data is captured; returning
					 // true means the superclass handler never sees this click.
					 world.func_175713_t(pos);
					 world.func_175698_g(pos);
					 return true;
				 }
			 }
		 }
	}
	return super.func_180639_a(world, pos, state, player, side, hitX, hitY, hitZ);
	}
	
}
