/*
 * Router block that emits redstone at the level stored in its metadata and stores its state in a
 * TileEntityRouter. Opening it on the server first hands out the manual if needed and rescans
 * nearby inventories. It then sends the client, in order, a colon-separated settings string, a
 * deduplicated list of machine names, and the machine filter, and only then opens GUI id 1. A
 * sneak-click with a wrench or hammer saves the tile's data into an item, drops it and removes the
 * block.
 */
package router.reborn.block;

import buildcraft.api.tools.IToolWrench;

import cofh.api.item.IToolHammer;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import router.reborn.RouterNetClientPackage;
import router.reborn.RouterReborn;
import router.reborn.book.Book;
import router.reborn.cfg;
import router.reborn.network.packages.client.C01_MachineFilter;
import router.reborn.tileentity.TileEntityRouter;
import router.reborn.tileentity.TileEntityRouterBase;

public class BlockRouter extends BlockBase {

	public BlockRouter(Material material) {
		super(material);
		this.field_149783_u = true;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return null;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileEntityRouter();
	}

	/**
	 * Redstone strength is kept as block metadata. Writing only when the stored value differs
	 * means a repeated strength causes no block update; flag 3 notifies neighbours and sends the
	 * change to clients.
	 */
	public static void setRedstone(int strength, World worldObj, int xCoord, int yCoord, int zCoord) {
		int current = worldObj.func_72805_g(xCoord, yCoord, zCoord);
		if (current != strength)
			worldObj.func_72921_c(xCoord, yCoord, zCoord, strength, 3);
	}

	@Override
	public boolean isSideSolid(IBlockAccess iba, int x, int y, int z, ForgeDirection side) {
		return true;
	}

	/* Unsolid block */
	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess iba, int x, int y, int z, int direction) {
		return true;
	}

	/* We support torches on top */
	@Override
	public boolean canPlaceTorchOnTop(World world, int x, int y, int z) {
		return true;
	}

	@Override
	public int func_149709_b(IBlockAccess world, int x, int y, int z, int direction) {
		return world.func_72805_g(x, y, z);
	}

	@Override
	public int func_149748_c(IBlockAccess world, int x, int y, int z, int direction) {
		return world.func_72805_g(x, y, z);
	}

	@Override
	public boolean func_149744_f() {
		return true;
	}

	@Override
	public int func_149738_a(World world) {
		return 2;
	}

	@Override
	public void openGui(EntityPlayerMP player, RouterReborn core, World world, int x, int y, int z) {
		TileEntity te;
		te = world.func_147438_o(x, y, z);
		if (te instanceof TileEntityRouter) {
			TileEntityRouter router = (TileEntityRouter) te;
			String info = "";
			// Give the player a manual if they have not read the manual
			if (!this.CheckAchivement(player)) {
				// Manual goes into the first empty slot, or is dropped
				// if the inventory is full.
				int slot = player.field_71071_by.func_70447_i();
				if (slot > -1) player.field_71071_by.func_70299_a(slot, new ItemStack(Book.routerManual));
				else
					this.dropUpgrade(world, x, y, z, new ItemStack(Book.routerManual));
			}

			// Scan for inventories
			ArrayList<TileEntityRouterBase.Inventory> inventories = router.scanForInventory(true);
			// The redstone upgrade is switched on before the settings are sent, so the settings
			// message always reports it as enabled.
			if (!router.upgRedstone) router.upgRedstone = true; // enable
																// redstone
			// Send all info from tile entity to the gui
			info = String.format(
					"%d:%d:%d:%d:%d:%d:%d:%s:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d:%d",
					x,
					y,
					z,
					1,
					(router.upgBandwidth ? 1 : 0),
					(router.upgNoDelay ? 1 : 0),
					(router.upgMachineFilter ? 1 : 0),
					router.filterMachine,
					router.useSide.ordinal(),
					(router.mode == TileEntityRouterBase.IOMODE.EXTRACT) ? 1 : 0,
					router.useSlot,
					(router.upgItemFilter ? 1 : 0),
					(router.upgThorow ? 1 : 0),
					router.ejectSide.ordinal(),
					(router.upgEject ? 1 : 0),
					(router.upgRedstone ? 1 : 0),
					router.redstoneType,
					(router.itemBlacklist ? 1 : 0),
					(router.machineBlackList ? 1 : 0),
					(router.visitNear ? 1 : 0),
					(router.ignoreMetadata ? 1 : 0),
					(router.sMode == TileEntityRouterBase.MODE.SIDED ? 1 : 0));

			// Transfer the router settings
			RouterNetClientPackage msgNBT = new RouterNetClientPackage(info);
			RouterReborn.network.sendTo(msgNBT, player);

			ArrayList<String> machines = new ArrayList<String>();
			if (inventories != null) {
				// Builds a case-insensitive set of inventory names that keeps the first spelling
				// seen: names Chest, chest, Furnace yield the list Chest, Furnace. A null scan
				// result leaves the list empty.
				for (int index = 0; index < inventories.size(); index++) {
					boolean found = false;
					for(int k = 0; k<machines.size(); k++){
						if(machines.get(k).equalsIgnoreCase(inventories.get(index).invName)){
							found = true;
						}
					}
					if(!found){
						machines.add(inventories.get(index).invName);
					}
				}
			}

			// Produces x:y:z:2 followed by one colon-separated name per machine, for example
			// 5:64:-3:2:Chest:Furnace.
			info = String.format("%d:%d:%d:%d", x, y, z, 2);
			
			for(int m=0; m< machines.size(); m++){
				info += ":" + machines.get(m);
			} 
			
			// Transfere available inventories
			RouterNetClientPackage msgScanned = new RouterNetClientPackage(info);
			RouterReborn.network.sendTo(msgScanned, player);

			// Transfer the machine filter
			C01_MachineFilter msgFilter = new C01_MachineFilter(router, router.filterMachine);
			RouterReborn.network.sendTo(msgFilter, player);

			// The GUI is opened only after all three messages are sent, so their data goes out to
			// the client ahead of the open request.
			FMLNetworkHandler.openGui(player, RouterReborn.instance, 1, world, x, y, z);
		}
	}

	@Override
	public Block onPicked() {
		return this;
	}

	@Override
	public IIcon[][] onRegisterIcon(IIconRegister iconRegister) {
		IIcon[][] parts = null;
		parts = new IIcon[2][6];

		parts[0][0] = iconRegister.func_94245_a("RouterReborn:router/" + "bottom");
		parts[0][1] = iconRegister.func_94245_a("RouterReborn:router/" + "top");
		parts[0][2] = iconRegister.func_94245_a("RouterReborn:router/" + "north");
		parts[0][3] = iconRegister.func_94245_a("RouterReborn:router/" + "south");
		parts[0][4] = iconRegister.func_94245_a("RouterReborn:router/" + "west");
		parts[0][5] = iconRegister.func_94245_a("RouterReborn:router/" + "east");

		// return the textures.
		return parts;
	}

	@Override
	public Block blockDropped(World wrold, EntityPlayer player, int x, int y, int z) {
		return this;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public int func_149645_b() {
		return renderID;
	}

	@SideOnly(Side.CLIENT)
	@Override
	/**
	 * Not rendered as a normal block
	 */
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		// Sneak-click with a wrench or hammer picks up the router
		// together with its saved data.
		if (player.func_70093_af() && !world.field_72995_K) {
			ItemStack stk = player.func_71045_bC();
			if (stk != null) {
				Item it = stk.func_77973_b();
				if ((cfg.bcloaded && it instanceof IToolWrench) || (it instanceof IToolHammer)) {
					TileEntity tile = world.func_147438_o(x, y, z);
					if (tile instanceof TileEntityRouter) {
						NBTTagCompound nbt = new NBTTagCompound();
						// The tile's full state is written to a new compound, then tagged with
						// this block's numeric id and attached to a router item.
						tile.func_145841_b(nbt);

						ItemStack stack = new ItemStack(RouterReborn.itemRouterBlock);
						int id = this.func_149682_b(this);
						nbt.func_74768_a("blockID", id);
						stack.func_77982_d(nbt);
						// A copy of the stack is spawned at the block's corner, so the saved tag
						// travels with the dropped item.
						EntityItem entity = new EntityItem(world, x, y, z, stack.func_77946_l());
						world.func_72838_d(entity);

						// The tile entity is removed before the block is set to air, after its
						// data was already captured above.
						world.func_147475_p(x, y, z);
						world.func_147468_f(x, y, z);

						// Returning true ends handling here, so the default activation that opens
						// the GUI is skipped.
						return true;
					}

				}
			}
		}

		return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

}
