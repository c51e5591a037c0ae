/*
 * Holds a router's settings and an eleven-slot item array as a tile entity, and saves and loads
 * both through NBT. func_145841_b writes every slot and setting into a compound. func_145839_a
 * reads them back after the superclass data, and readFromNBTitem reads the same keys without that
 * superclass step. Sides are stored as integer codes that sideFromCode maps back through the
 * lookup table, and the two mode enums are stored as 0 or 1. Extraction is allowed only from slot
 * 0, and insertion is always refused.
 */
package router.reborn.tileentity;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.IChatComponent;

public class fakeRouterTile extends TileEntityBase {
    private int lastIndx = 0;
    public int lastTab = 0;
    public boolean upgRedstone = true;
    public int redstoneType = 0;
    public boolean visitNear = false;
    public boolean machineBlackList = false;
    public boolean itemBlacklist = false;
    public boolean ignoreMetadata = false;
    public boolean upgEject = false;
    public fakeRouterTile.SIDE ejectSide;
    public boolean upgThorow;
    public boolean upgItemFilter;
    public boolean upgBandwidth;
    public boolean upgCamouflage;
    public fakeRouterTile.slotmode sMode;
    public int useSlot;
    public fakeRouterTile.SIDE useSide;
    public boolean upgMachineFilter;
    public String filterMachine;
    public boolean upgNoDelay;
    public fakeRouterTile.IOMODE mode;
    public ArrayList<String> mcList;
    public ArrayList<fakeRouterTile.inv> invList;
    public ArrayList<fakeRouterTile.inv> invList2;

    @Override
    public ItemStack func_70301_a(int slot) {
        // There is no bounds check: valid indices are 0 to 10, and any other index throws
        // ArrayIndexOutOfBoundsException.
        return this.slots[slot];
    }

    /**
     * These defaults hold until func_145839_a or readFromNBTitem runs, and those readers overwrite
     * every persisted field. For the two side fields, a stored code outside 0 to 6 keeps the
     * default set here.
     */
    public fakeRouterTile() {
        this.lastTab = 0;
        this.upgRedstone = true;
        this.redstoneType = 0;
        this.visitNear = false;
        this.machineBlackList = false;
        this.itemBlacklist = false;
        this.ignoreMetadata = false;
        this.upgEject = false;
        this.ejectSide = fakeRouterTile.SIDE.ALL;
        this.upgThorow = false;
        this.upgItemFilter = false;
        this.upgBandwidth = false;
        this.upgCamouflage = false;
        this.sMode = fakeRouterTile.slotmode.sided;
        this.useSlot = 0;
        this.useSide = fakeRouterTile.SIDE.BOTTOM;
        this.upgMachineFilter = false;
        this.filterMachine = "All";
        this.upgNoDelay = false;
        this.mode = fakeRouterTile.IOMODE.OUTPUT;

        this.mcList = new ArrayList<>();
        this.invList = null;
        this.invList2 = null;
        // Eleven slots are kept, but each face's slot list below holds only index 0, which matches
        // the reported size of one and the slot-0-only extraction rule.
        this.slots = new ItemStack[11];
        this.slots_bottom = new int[]{0};
        this.slots_side = new int[]{0};
        this.slots_top = new int[]{0};
    }

    @Override
    public int func_70302_i_() {
        // Reports a size of 1 although the array has eleven entries; the NBT methods still save
        // and load all eleven.
        return 1;
    }

    boolean needupd = false;

    public void runUpdate() {
    }

    private boolean lastRSstate = false;
    protected Random rand;
    int clogged = 0;
    Item lastitem = null;
    int lastMeta = 0;
    int delayUpdate = 0;
    int ticksExisted = 0;
    float posX = 1.5F;
    float posY = 0.5F;
    float posZ = 0.0F;
    float height = 1.0F;
    float width = 1.0F;
    int lastpack = 1;
    public int rotation = 0;

    @Override
    public void doUpdate() {
    }

    @Override
    public boolean allowedToExtractFromSlot(int slot, ItemStack stack, int side) {
        // Any stack from any side may be extracted, as long as it comes from slot 0.
        return slot == 0;
    }

    @Override
    public boolean canInsertItemToSlot(int slot, ItemStack stack) {
        // Insertion is refused for every slot and every stack.
        return false;
    }

    public static enum slotmode {
        numbered,
        sided;

        private slotmode() {
        }
    }

    /**
     * Each constant carries the integer code written to NBT. The codes 0 to 6 are distinct, so the
     * lookup array can invert them.
     */
    public static enum SIDE {
        EAST(5),
        WEST(4),
        NORTH(2),
        SOUTH(3),
        TOP(1),
        BOTTOM(0),
        ALL(6);

        int code;

        private SIDE(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    public static enum IOMODE {
        OUTPUT,
        EXTRACT;

        private IOMODE() {
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing fakeRouterTile; it records
     * block coordinates and a name that starts as an empty string.
     */
    public class inv {
        public int x;
        public int y;
        public int z;
        public String invName;

        public inv(int x, int y, int z) {
            this.invName = "";
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    // Indexed by the stored side code
    fakeRouterTile.SIDE[] lookup = new fakeRouterTile.SIDE[]{fakeRouterTile.SIDE.BOTTOM, fakeRouterTile.SIDE.TOP, fakeRouterTile.SIDE.NORTH, fakeRouterTile.SIDE.SOUTH, fakeRouterTile.SIDE.WEST, fakeRouterTile.SIDE.EAST, fakeRouterTile.SIDE.ALL};

    /**
     * Inverts SIDE.code through lookup, where lookup[i] is the constant whose code is i. For
     * example, a stored 4 gives lookup[4] = WEST, whose code is 4. Codes below 0 or above 6 return
     * the fallback, and both readers pass the field's current value, so the field is left
     * unchanged.
     */
    private fakeRouterTile.SIDE sideFromCode(int code, fakeRouterTile.SIDE fallback) {
        if (code >= 0 && code < this.lookup.length) {
            return this.lookup[code];
        }
        return fallback;
    }

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        // The superclass read runs first, then the slots and settings are read; readFromNBTitem
        // repeats everything after this call.
        super.func_145839_a(tagCompound);
        NBTTagList tagList = tagCompound.func_150295_c("Inventory", 10);

        for (int i = 0; i < tagList.func_74745_c(); ++i) {
            NBTTagCompound tag = tagList.func_150305_b(i);
            byte slot = tag.func_74771_c("Slot");
            // Entries whose Slot byte falls outside 0 to 10 are skipped instead of throwing, and
            // slots that have no entry keep their current stacks.
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack.func_77949_a(tag);
            }
        }

        this.useSlot = tagCompound.func_74762_e("useSlot");
        this.useSide = this.sideFromCode(tagCompound.func_74762_e("useSide"), this.useSide);
        // Only a stored 1 gives sided; 0 or any other value gives numbered. This matches the
        // writer, which stores sided as 1.
        this.sMode = tagCompound.func_74762_e("sMode") == 1 ? slotmode.sided : slotmode.numbered;
        // Likewise, only 1 selects EXTRACT, and every other value gives OUTPUT.
        this.mode = tagCompound.func_74762_e("mode") == 1 ? IOMODE.EXTRACT : IOMODE.OUTPUT;
        this.upgBandwidth = tagCompound.func_74767_n("upgBandwidth");
        this.upgMachineFilter = tagCompound.func_74767_n("upgMachineFilter");
        this.upgNoDelay = tagCompound.func_74767_n("upgNoDelay");
        this.filterMachine = tagCompound.func_74779_i("filterMachine");
        this.upgItemFilter = tagCompound.func_74767_n("upgItemFilter");
        this.upgThorow = tagCompound.func_74767_n("upgThorow");
        this.upgEject = tagCompound.func_74767_n("upgEject");
        this.upgCamouflage = tagCompound.func_74767_n("upgCamouflage");
        this.ejectSide = this.sideFromCode(tagCompound.func_74762_e("ejectSide"), this.ejectSide);
        this.upgRedstone = tagCompound.func_74767_n("upgRedstone");
        this.redstoneType = tagCompound.func_74762_e("redstoneType");
        this.itemBlacklist = tagCompound.func_74767_n("itemBlacklist");
        this.machineBlackList = tagCompound.func_74767_n("machineBlackList");
        this.visitNear = tagCompound.func_74767_n("visitNear");
        this.ignoreMetadata = tagCompound.func_74767_n("ignoreMetadata");
    }

    /**
     * Performs the same key-by-key read as func_145839_a but without the superclass call. A key
     * added to func_145841_b is read back only by whichever of the two readers is also given it.
     */
    public void readFromNBTitem(NBTTagCompound tagCompound) {
        NBTTagList tagList = tagCompound.func_150295_c("Inventory", 10);

        for (int i = 0; i < tagList.func_74745_c(); ++i) {
            NBTTagCompound tag = tagList.func_150305_b(i);
            byte slot = tag.func_74771_c("Slot");
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack.func_77949_a(tag);
            }
        }

        this.useSlot = tagCompound.func_74762_e("useSlot");
        this.useSide = this.sideFromCode(tagCompound.func_74762_e("useSide"), this.useSide);
        this.sMode = tagCompound.func_74762_e("sMode") == 1 ? slotmode.sided : slotmode.numbered;
        this.mode = tagCompound.func_74762_e("mode") == 1 ? IOMODE.EXTRACT : IOMODE.OUTPUT;
        this.upgBandwidth = tagCompound.func_74767_n("upgBandwidth");
        this.upgMachineFilter = tagCompound.func_74767_n("upgMachineFilter");
        this.upgNoDelay = tagCompound.func_74767_n("upgNoDelay");
        this.filterMachine = tagCompound.func_74779_i("filterMachine");
        this.upgItemFilter = tagCompound.func_74767_n("upgItemFilter");
        this.upgThorow = tagCompound.func_74767_n("upgThorow");
        this.upgEject = tagCompound.func_74767_n("upgEject");
        this.upgCamouflage = tagCompound.func_74767_n("upgCamouflage");
        this.ejectSide = this.sideFromCode(tagCompound.func_74762_e("ejectSide"), this.ejectSide);
        this.upgRedstone = tagCompound.func_74767_n("upgRedstone");
        this.redstoneType = tagCompound.func_74762_e("redstoneType");
        this.itemBlacklist = tagCompound.func_74767_n("itemBlacklist");
        this.machineBlackList = tagCompound.func_74767_n("machineBlackList");
        this.visitNear = tagCompound.func_74767_n("visitNear");
        this.ignoreMetadata = tagCompound.func_74767_n("ignoreMetadata");
    }

    @Override
    public void func_145841_b(NBTTagCompound tagCompound) {
        super.func_145841_b(tagCompound);
        NBTTagList itemList = new NBTTagList();

        // Every index from 0 to 10 gets an entry. The cast to byte is exact because the indices
        // stay below 128.
        for (int i = 0; i < this.slots.length; ++i) {
            ItemStack stack = this.slots[i];
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) i);
            // An empty slot is written as a stack built from a null Block, so the list holds
            // eleven entries instead of skipping nulls.
            if (stack != null) {
                stack.func_77955_b(tag);
            } else {
                (new ItemStack((Block) null)).func_77955_b(tag);
            }

            itemList.func_74742_a(tag);
        }

        tagCompound.func_74782_a("Inventory", itemList);
        tagCompound.func_74768_a("useSlot", this.useSlot);
        // Sides are written as their codes, for example BOTTOM as 0 and ALL as 6, and sideFromCode
        // turns these back into the same constants.
        tagCompound.func_74768_a("useSide", this.useSide.code);
        // sMode and mode are written as 1 for sided and EXTRACT and 0 otherwise, which is the
        // exact inverse of the reader's checks.
        tagCompound.func_74768_a("sMode", this.sMode == slotmode.sided ? 1 : 0);
        tagCompound.func_74768_a("mode", this.mode == IOMODE.EXTRACT ? 1 : 0);
        tagCompound.func_74757_a("upgBandwidth", this.upgBandwidth);
        tagCompound.func_74757_a("upgMachineFilter", this.upgMachineFilter);
        tagCompound.func_74757_a("upgNoDelay", this.upgNoDelay);
        tagCompound.func_74757_a("upgItemFilter", this.upgItemFilter);
        tagCompound.func_74757_a("upgThorow", this.upgThorow);
        tagCompound.func_74757_a("upgEject", this.upgEject);
        tagCompound.func_74757_a("upgCamouflage", this.upgCamouflage);
        tagCompound.func_74768_a("ejectSide", this.ejectSide.getCode());
        tagCompound.func_74778_a("filterMachine", this.filterMachine);
        tagCompound.func_74757_a("upgRedstone", this.upgRedstone);
        tagCompound.func_74768_a("redstoneType", this.redstoneType);
        tagCompound.func_74757_a("itemBlacklist", this.itemBlacklist);
        tagCompound.func_74757_a("machineBlackList", this.machineBlackList);
        tagCompound.func_74757_a("visitNear", this.visitNear);
        tagCompound.func_74757_a("ignoreMetadata", this.ignoreMetadata);
    }

    /**
     * This and the following inventory and naming callbacks either do nothing or return a fixed 0,
     * null or false, and none of them touches the fields above.
     */
    public void func_174889_b(EntityPlayer player) {
    }

    public void func_174886_c(EntityPlayer player) {
    }

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
    }

    public String func_70005_c_() {
        return null;
    }

    public boolean func_145818_k_() {
        return false;
    }

    public IChatComponent func_145748_c_() {
        return null;
    }
}
