/*
 * Holds a router block's settings as public fields, with enums for I/O mode, slot addressing and
 * sides, while the inventory it exposes stays empty: zero slots, every insert and extract refused,
 * a null name and no field values. doUpdate does nothing, so this class moves no items itself.
 */
package router.reborn.tileentity;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;

public class TileEntityRouter extends TileEntityBase implements IInventory {

	private int lastIndx = 0;
	public int lastTab = 0;
	public boolean upgRedstone = true;
	public int redstoneType = 0;
	public boolean visitNear = false;
	public boolean machineBlackList = false;
	public boolean itemBlacklist =false;
	public boolean ignoreMetadata = false;
	public boolean upgEject= false;
	public SIDE ejectSide=SIDE.ALL;
	public boolean upgThorow=false;
	public boolean upgItemFilter=false;
	public boolean upgBandwidth=false;
	public boolean upgCamouflage=false;
	public int useSlot=0;
	public SIDE useSide = SIDE.BOTTOM;
	public boolean upgMachineFilter = false;
	public boolean upgNoDelay=false;
	public slotmode sMode=slotmode.sided;
	public String filterMachine = "All";

	public enum IOMODE {
		OUTPUT, EXTRACT
	}

	public IOMODE mode = IOMODE.OUTPUT;

	/**
	 * Plain holder for a block position and a name.
	 */
	public class inv {
		public inv(int x, int y, int z) {
			this.x =x;
			this.y = y;
			this.z= z;
		}
		public int x;
		public int y;
		public int z;
		public String invName = "";

	}
	public ArrayList<String> mcList = new ArrayList<String>();
	
	public enum slotmode {

		numbered, sided
	}

	/**
	 * Each side carries an int code: BOTTOM 0, TOP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5, while ALL
	 * takes 6, one past the six sides.
	 */
	public enum SIDE {

		EAST(5), WEST(4), NORTH(2), SOUTH(3), TOP(1), BOTTOM(0), ALL(6);

		int code;

		private SIDE(int value) {
			this.code = value;
		}

		public int getCode() {
			return this.code;
		}
	}

	/**
	 * With zero slots, the insert and extract checks below refuse everything.
	 */
	@Override
	public int func_70302_i_() {

		return 0;
	}

	@Override
	public boolean canInsertItemToSlot(int slot, ItemStack item) {
		return false;
	}

	@Override
	public boolean allowedToExtractFromSlot(int slot,
			ItemStack item, int side) {
		return false;
	}

	@Override
	public String func_70005_c_() {
		return null;
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public IChatComponent func_145748_c_() {
		return null;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
		
		
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
		
		
	}

	@Override
	public int func_174887_a_(int id) {
		
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
		
		
	}

	@Override
	public int func_174890_g() {
		
		return 0;
	}

	@Override
	public void func_174888_l() {
		
	}

	@Override
	public void doUpdate() {
		
		
	}
	


}
