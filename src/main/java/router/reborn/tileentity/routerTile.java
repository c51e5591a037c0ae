/*
 * Moves items between a one-slot buffer (slot 0) and inventories reachable through adjacent blocks
 * and cables. scanForInv walks outward from the router via scanblock and addBlock, collecting
 * targets in threadInvList and cables or filtered-out machines in invList2; the result becomes
 * invList. doUpdate rescans on the first tick, after relevant block events and every
 * cfg.scan_tickrate ticks. Every cfg.tickrate ticks, or sooner while needupd is set, it calls
 * runThreadedUpdate, which checks redstone and steps runUpdate round-robin through invList. Slots
 * 1 to 9 form the item filter; settings persist via NBT, and slot 0 and the camouflage stack reach
 * clients through packets.
 */
package router.reborn.tileentity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.gui.IUpdatePlayerListBox;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.oredict.OreDictionary;

import router.reborn.RouterNetClientPackage;
import router.reborn.RouterReborn;
import router.reborn.block.cableUtil;
import router.reborn.block.router_2;
import router.reborn.cfg;

/**
 * The slots array has 11 entries: slot 0 is the buffer that every transfer reads or writes, and
 * slots 1 to 9 are read only as item filter entries by ItemFilterOK. Only slot 0 is exposed to
 * neighbouring automation, through func_180463_a, canInsertItemToSlot and
 * allowedToExtractFromSlot.
 */
public class routerTile extends TileEntityBase implements ICammo, IUpdatePlayerListBox, ISidedInventory {
    /**
     * These copies of the block position are read by nearly every method. doUpdate copies them
     * again from field_174879_c at the start of each tick, so code reached from doUpdate sees the
     * current position.
     */
    private int xCoord = this.field_174879_c.func_177958_n();
    private int yCoord = this.field_174879_c.func_177956_o();
    private int zCoord = this.field_174879_c.func_177952_p();
    /**
     * Index into invList of the inventory served next. runUpdate wraps it back to 0 whenever it
     * reaches invList.size(), so the list may shrink between scans without an out-of-range read.
     */
    private int lastIndx = 0;
    public int lastTab = 0;
    /**
     * With upgRedstone set, redstoneType picks the behaviour. 0 runs always, 1 runs only while
     * powered, 2 only while unpowered and 3 once per rising edge, all in checkRedstone. 4, 5 and 6
     * are output modes applied in doUpdate2.
     */
    public boolean upgRedstone = true;
    public int redstoneType = 0;
    /**
     * Used by addBlock when the machine filter is on. When true, a machine that fails the filter
     * becomes an end point of the walk. When false, the walk still passes through it to reach
     * blocks behind it.
     */
    public boolean visitNear = false;
    /**
     * Turns the machine filter (filterMachine) from a whitelist into a blacklist in isValidMachine
     * and in the upgNoDelay branch of addBlock.
     */
    public boolean machineBlackList = false;
    /**
     * Turns the item filter in slots 1 to 9 from a whitelist into a blacklist in ItemFilterOK.
     */
    public boolean itemBlacklist = false;
    /**
     * When true, ItemFilterOK matches filter entries on func_77973_b alone and skips the
     * func_77952_i comparison.
     */
    public boolean ignoreMetadata = false;
    public boolean upgEject = false;
    /**
     * Neighbour that doEject pushes into, also excluded as a transfer target by UpdateExtraction
     * and moveItemToSlot. ALL selects no neighbour.
     */
    public SIDE ejectSide = SIDE.ALL;
    public boolean upgThorow = false;
    public boolean upgItemFilter = false;
    public boolean upgBandwidth = false;
    public boolean upgCamouflage = false;
    /**
     * Camouflage texture bounds; in the shown code they are only saved and loaded through NBT.
     */
    public float camMaxU = 0.0F;
    public float camMaxV = 0.0F;
    public float camMinU = 0.0F;
    public float camMinV = 0.0F;
    public String camTextureName = "";
    /**
     * In sided mode, slot lists come from the target's face given by useSide. In numbered mode,
     * transfers use only slot number useSlot of each target.
     */
    public routerTile.slotmode sMode;
    public int useSlot;
    public routerTile.SIDE useSide;
    public boolean upgMachineFilter;
    public String filterMachine;
    public boolean upgNoDelay;
    public routerTile.IOMODE mode;
    public ArrayList<String> mcList;
    /**
     * Working list filled by the running scan. scanForInv returns this same object, so invList and
     * threadInvList refer to one list after a scan, and the next scan clears it before refilling.
     */
    public ArrayList<routerTile.inv> threadInvList;
    /**
     * Targets served by runUpdate, in the depth-first order in which the scan found them; null
     * until the first scan in doUpdate.
     */
    public ArrayList<routerTile.inv> invList;
    /**
     * Cables and machines that the machine filter kept out of the target list. The scan uses it as
     * part of its visited set, and BlockPlace and BlockBreak use it to tell whether a changed
     * position belongs to the network.
     */
    public ArrayList<routerTile.inv> invList2;

    @Override
    public ItemStack func_70301_a(int slot) {
        // Returns the raw array entry for any index, including the filter slots 1 to 9, although
        // func_70302_i_ reports a size of one.
        return this.slots[slot];
    }

    /**
     * Reports whether two ore ID arrays share at least one value, by comparing every pair. For
     * example, [3, 7] against [7] gives true and [3] against [4, 5] gives false; a null array on
     * either side gives false.
     */
    private boolean oreDictMatch(int[] ids1, int[] ids2) {
        if (ids1 == null) {
            return false;
        } else if (ids2 == null) {
            return false;
        } else {
            for (int s = 0; s < ids1.length; ++s) {
                for (int t = 0; t < ids2.length; ++t) {
                    if (ids1[s] == ids2[t]) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Decides whether an item passes the filter in slots 1 to 9. Without the upgrade every item
     * passes. For each non-null filter entry, if both stacks have ore IDs only those are compared;
     * otherwise the items must have the same func_77973_b and, unless ignoreMetadata is set, the
     * same func_77952_i. In whitelist mode the first match admits the item, so an empty filter
     * rejects everything. In blacklist mode the first match rejects it, so an empty filter admits
     * everything.
     */
    private boolean ItemFilterOK(ItemStack item) {
        if (!this.upgItemFilter) {
            return true;
        } else {
            int i;
            int[] ore1;
            int[] ore2;
            if (!this.itemBlacklist) {
                for (i = 1; i < 10; ++i) {
                    if (this.slots[i] != null) {
                        ore1 = OreDictionary.getOreIDs(this.slots[i]);
                        ore2 = OreDictionary.getOreIDs(item);
                        // When both stacks carry ore IDs but share none, the item comparison is
                        // skipped and the loop moves on to the next filter slot, so a sword with
                        // ore IDs never matches itself by item here.
                        if (ore1 != null && ore2 != null && ore1.length != 0 && ore2.length != 0) {
                            if (this.oreDictMatch(ore1, ore2)) {
                                return true;
                            }
                        } else if (this.slots[i].func_77973_b() == item.func_77973_b()) {
                            if (this.ignoreMetadata) {
                                return true;
                            }

                            if (this.slots[i].func_77952_i() == item.func_77952_i()) {
                                return true;
                            }
                        }
                    }
                }

                return false;
            } else {
                for (i = 1; i < 10; ++i) {
                    if (this.slots[i] != null) {
                        ore1 = OreDictionary.getOreIDs(this.slots[i]);
                        ore2 = OreDictionary.getOreIDs(item);
                        // The blacklist branch mirrors the whitelist: the item comparison runs
                        // only when one side lacks ore IDs, and a match returns false at once.
                        if (ore1 == null || ore2 == null || ore1.length == 0 || ore2.length == 0) {
                            if (this.slots[i].func_77973_b() == item.func_77973_b()) {
                                if (this.ignoreMetadata) {
                                    return false;
                                }

                                if (this.slots[i].func_77952_i() == item.func_77952_i()) {
                                    return false;
                                }
                            }
                            continue;
                        }

                        if (this.oreDictMatch(ore1, ore2)) {
                            return false;
                        }
                    }
                }

                return true;
            }
        }
    }

    /**
     * Visited test against invList2, the list of cables and filtered-out machines. The router's
     * own position counts as visited, so the walk never treats the router as a neighbour
     * inventory.
     */
    private boolean isTempList(inv entry) {
        if (entry.x == this.xCoord && entry.y == this.yCoord && entry.z == this.zCoord) {
            return true;
        } else {
            boolean found = false;

            // Positions are compared by coordinates, because a new inv object is created for every
            // neighbour looked at and object identity would never match.
            for (int j = 0; j < this.invList2.size(); ++j) {
                if (this.invList2.get(j).x == entry.x && this.invList2.get(j).y == entry.y && this.invList2.get(j).z == entry.z) {
                    found = true;
                }

                if (found) {
                    break;
                }
            }

            return found;
        }
    }

    /**
     * Same test as isTempList but against the targets found so far in threadInvList. addBlock
     * calls it before isTempList, and together the two lists act as the visited set that keeps the
     * recursive walk from looping around a cable ring.
     */
    private boolean isInList(inv entry) {
        if (entry.x == this.xCoord && entry.y == this.yCoord && entry.z == this.zCoord) {
            return true;
        } else {
            boolean found = false;

            for (int j = 0; j < this.threadInvList.size(); ++j) {
                if (this.threadInvList.get(j).x == entry.x && this.threadInvList.get(j).y == entry.y && this.threadInvList.get(j).z == entry.z) {
                    found = true;
                }

                if (found) {
                    break;
                }
            }

            return found;
        }
    }

    /**
     * Sets only the direction. The target list and lastIndx keep their current values, so the next
     * runUpdate continues from the same index in the new mode.
     */
    public void setMode(routerTile.IOMODE m) {
        this.mode = m;
    }

    /**
     * None of these three fields is read in the shown code.
     */
    private boolean continueScan = false;
    private inv lastInv = null;
    private int scanCount = 0;

    /**
     * Runs a full depth-first scan from the router's position. Both lists are cleared first, and
     * the router itself is added as a seed so neighbours cannot re-add it. After scanblock
     * returns, the seed is removed by identity, so threadInvList holds only what addBlock found.
     * ignoreFilter sends every non-cable block straight to the target list, bypassing the machine
     * filter branches in addBlock.
     */
    public ArrayList<routerTile.inv> scanForInv(boolean ignoreFilter) {
        if (this.threadInvList == null) {
            this.threadInvList = new ArrayList();
        }

        this.threadInvList.clear();
        if (this.invList2 == null) {
            this.invList2 = new ArrayList();
        }

        this.invList2.clear();
        // The seed must be in threadInvList before scanblock runs; isInList also checks
        // coordinates against the router's position, so both guard the same position.
        routerTile.inv tinv = new routerTile.inv(this.xCoord, this.yCoord, this.zCoord);
        this.threadInvList.add(tinv);
        this.scanblock(tinv, ignoreFilter);
        this.threadInvList.remove(tinv);
        Iterator iterator = this.threadInvList.iterator();

        while (iterator.hasNext()) {
            routerTile.inv entry = (routerTile.inv) iterator.next();
            if (entry.invName == "cable") {
                this.threadInvList.remove(entry);
            }
        }

        return this.threadInvList;
    }

    /**
     * Examines one neighbour position during the scan. It returns true when nothing was taken: no
     * tile, neither inventory nor cable, blacklisted, or already visited. It returns false when
     * the position joined one of the lists. Each accepted position immediately recurses through
     * scanblock, so recursion depth grows with the length of the cable run; a straight chain of 50
     * cables nests about 100 frames.
     */
    private boolean addBlock(int x, int y, int z, boolean ignoreFilter) {
        TileEntity ti = this.field_145850_b.func_175625_s(new BlockPos(x, y, z));
        if (ti == null) {
            return true;
        } else {
            // A cable is walked through but never becomes a target, so its name is set to the
            // literal "cable" instead of a getTileName result.
            boolean cable = cableUtil.checkBlockInvCableAt_Inv_scan(ti) != IInventoryCable.invType.NONE;
            if (!cable && !this.validTile(ti)) {
                return true;
            } else {
                routerTile.inv tmpInv = new routerTile.inv(x, y, z);
                tmpInv.invName = cable ? "cable" : this.getTileName(ti);
                // The blacklist is checked before the visited lists, so a blacklisted block is
                // neither listed nor walked through, and the network behind it is reached only by
                // another path.
                if (this.isBlacklisted(tmpInv)) {
                    return true;
                } else if (this.isInList(tmpInv)) {
                    return true;
                } else if (!ignoreFilter && !cable) {
                    // Without the machine filter, every inventory is a target and the walk
                    // continues through it.
                    if (!this.upgMachineFilter) {
                        this.threadInvList.add(tmpInv);
                        this.scanblock(tmpInv, ignoreFilter);
                        return false;
                    } else if (!this.upgNoDelay) {
                        if (!this.isTempList(tmpInv)) {
                            if (this.visitNear) {
                                if (this.isValidMachine(ti)) {
                                    this.threadInvList.add(tmpInv);
                                    this.scanblock(tmpInv, ignoreFilter);
                                } else {
                                    this.invList2.add(tmpInv);
                                }
                            } else {
                                this.threadInvList.add(tmpInv);
                                this.scanblock(tmpInv, ignoreFilter);
                            }
                        }

                        return false;
                    } else if (this.machineBlackList) {
                        if (!this.isTempList(tmpInv)) {
                            if (this.matchesFilterMachine(ti)) {
                                this.invList2.add(tmpInv);
                                if (!this.visitNear) {
                                    this.scanblock(tmpInv, ignoreFilter);
                                }
                            } else {
                                this.threadInvList.add(tmpInv);
                                this.scanblock(tmpInv, ignoreFilter);
                            }
                        }

                        return false;
                    } else {
                        if (!this.isTempList(tmpInv)) {
                            if (this.matchesFilterMachine(ti)) {
                                this.threadInvList.add(tmpInv);
                                this.scanblock(tmpInv, ignoreFilter);
                            } else {
                                this.invList2.add(tmpInv);
                                if (!this.visitNear) {
                                    this.scanblock(tmpInv, ignoreFilter);
                                }
                            }

                            return false;
                        }

                        return true;
                    }
                } else {
                    // Cables, and every block when ignoreFilter is set: cables go to invList2 and
                    // other blocks become targets, and the walk continues through both.
                    if (!this.isTempList(tmpInv)) {
                        if (cable) {
                            this.invList2.add(tmpInv);
                            this.scanblock(tmpInv, ignoreFilter);
                        } else {
                            this.threadInvList.add(tmpInv);
                            this.scanblock(tmpInv, ignoreFilter);
                        }
                    }

                    return false;
                }
            }
        }
    }

    /**
     * Offers all six neighbours of center to addBlock in the order +x, -x, +y, -y, +z, -z, and
     * returns false when at least one was taken. That order, repeated at each depth, fixes the
     * order of invList and so the round-robin order of transfers.
     */
    private boolean scanblock(inv center, boolean ignoreFilter) {
        boolean res = true;
        TileEntity centerTile = this.field_145850_b.func_175625_s(new BlockPos(center.x, center.y, center.z));
        if (Loader.isModLoaded("ForgeMultipart")) {
            // With multipart covers, both sides of a face must allow the connection
            TileEntity ti = this.field_145850_b.func_175625_s(new BlockPos(center.x + 1, center.y, center.z));
            // Face indices follow the SIDE codes. For the +x neighbour, the neighbour's face 4
            // (WEST) and the centre's face 5 (EAST) must both pass canConnectThrewCover; the other
            // pairs are 5/4, 0/1, 1/0, 2/3 and 3/2.
            if (cableUtil.canConnectThrewCover(ti, 4) && cableUtil.canConnectThrewCover(centerTile, 5) && !this.addBlock(center.x + 1, center.y, center.z, ignoreFilter)) {
                res = false;
            }

            ti = this.field_145850_b.func_175625_s(new BlockPos(center.x - 1, center.y, center.z));
            if (cableUtil.canConnectThrewCover(ti, 5) && cableUtil.canConnectThrewCover(centerTile, 4) && !this.addBlock(center.x - 1, center.y, center.z, ignoreFilter)) {
                res = false;
            }

            ti = this.field_145850_b.func_175625_s(new BlockPos(center.x, center.y + 1, center.z));
            if (cableUtil.canConnectThrewCover(ti, 0) && cableUtil.canConnectThrewCover(centerTile, 1) && !this.addBlock(center.x, center.y + 1, center.z, ignoreFilter)) {
                res = false;
            }

            ti = this.field_145850_b.func_175625_s(new BlockPos(center.x, center.y - 1, center.z));
            if (cableUtil.canConnectThrewCover(ti, 1) && cableUtil.canConnectThrewCover(centerTile, 0) && !this.addBlock(center.x, center.y - 1, center.z, ignoreFilter)) {
                res = false;
            }

            ti = this.field_145850_b.func_175625_s(new BlockPos(center.x, center.y, center.z + 1));
            if (cableUtil.canConnectThrewCover(ti, 2) && cableUtil.canConnectThrewCover(centerTile, 3) && !this.addBlock(center.x, center.y, center.z + 1, ignoreFilter)) {
                res = false;
            }

            ti = this.field_145850_b.func_175625_s(new BlockPos(center.x, center.y, center.z - 1));
            if (cableUtil.canConnectThrewCover(ti, 3) && cableUtil.canConnectThrewCover(centerTile, 2) && !this.addBlock(center.x, center.y, center.z - 1, ignoreFilter)) {
                res = false;
            }

            return res;
        } else {
            // Without the multipart check, every neighbour is offered, so adjacency alone links
            // blocks.
            res = true;
            if (!this.addBlock(center.x + 1, center.y, center.z, ignoreFilter)) {
                res = false;
            }

            if (!this.addBlock(center.x - 1, center.y, center.z, ignoreFilter)) {
                res = false;
            }

            if (!this.addBlock(center.x, center.y + 1, center.z, ignoreFilter)) {
                res = false;
            }

            if (!this.addBlock(center.x, center.y - 1, center.z, ignoreFilter)) {
                res = false;
            }

            if (!this.addBlock(center.x, center.y, center.z + 1, ignoreFilter)) {
                res = false;
            }

            if (!this.addBlock(center.x, center.y, center.z - 1, ignoreFilter)) {
                res = false;
            }

            return res;
        }
    }

    /**
     * Tests a name against every non-empty cfg.Blacklist entry. Each entry is lowercased, trimmed
     * and compiled on each call, then searched with find in the lowercased name, so a partial
     * match counts: the entry "chest" matches the name "x|chest". An entry that fails to compile
     * is skipped through the catch, and the remaining entries are still tried.
     */
    private boolean isBlacklisted(inv tmpInv) {
        if (cfg.Blacklist == null) {
            return false;
        } else {
            // Blacklist entries are regular expressions matched against the inventory name
            for (String element : cfg.Blacklist) {
                if (element != null && element.length() > 0) {
                    try {
                        Pattern pattern = Pattern.compile(element.toLowerCase().trim());
                        if (pattern == null) {
                            continue;
                        }

                        Matcher matcher = pattern.matcher(tmpInv.invName.toLowerCase().trim());
                        if (matcher == null || !matcher.find()) {
                            continue;
                        }

                        return true;
                    } catch (Exception ignored) {
                    }
                }
            }

            return false;
        }
    }

    /**
     * Sets defaults: output mode, sided slot mode on the bottom face, machine filter "All", and
     * every list except mcList null. Because invList starts null, runUpdate does nothing until the
     * first doUpdate has scanned. The three one-element arrays expose slot 0 on each face group.
     */
    public routerTile() {
        this.sMode = routerTile.slotmode.sided;
        this.useSlot = 0;
        this.useSide = routerTile.SIDE.BOTTOM;
        this.upgMachineFilter = false;
        this.filterMachine = "All";
        this.upgNoDelay = false;
        this.mode = routerTile.IOMODE.OUTPUT;
        this.mcList = new ArrayList();
        this.threadInvList = null;
        this.invList = null;
        this.invList2 = null;
        this.needupd = false;
        this.lastRSstate = false;
        this.clogged = 0;
        this.lastitem = null;
        this.lastMeta = 0;
        this.delayUpdate = 0;
        this.ticksExisted = 0;
        this.posX = 1.5F;
        this.posY = 0.5F;
        this.posZ = 0.0F;
        this.height = 1.0F;
        this.width = 1.0F;
        this.lastpack = 1;
        this.rotation = 0;
        this.isExecuting = false;
        this.hasInit = false;
        this.updateThread = null;
        this.cammo = null;
        this.awaitScan = false;
        this.slots = new ItemStack[11];
        this.slots_bottom = new int[]{0};
        this.slots_side = new int[]{0};
        this.slots_top = new int[]{0};
        if (this.field_145850_b != null && this.field_145850_b.field_72995_K) {
        }

    }

    /**
     * Reports a single slot, so code that walks this tile as an IInventory sees only the buffer
     * and never the filter slots 1 to 9.
     */
    @Override
    public int func_70302_i_() {
        return 1;
    }

    /**
     * Retry flag. runUpdate sets it when the current target could not be served, which makes
     * doUpdate run again on the next tick without waiting for cfg.tickrate. While it is true,
     * moveItemToSlot and moveItemFromSlot report success for a usable slot without moving
     * anything.
     */
    boolean needupd = false;

    // Update results: 1 = handled (or nothing to do), 2 = current target could not be served
    public void runUpdate() {
        // Nothing runs until a scan has produced invList.
        if (this.invList == null) {
        } else {
            int res = 0;
            if (this.mode == routerTile.IOMODE.OUTPUT) {
                // In output mode an empty buffer has nothing to send, so lastIndx does not advance
                // either.
                if (this.slots[0] == null) {
                    return;
                }

                if (this.lastIndx >= this.invList.size()) {
                    this.lastIndx = 0;
                }

                // How the result moves lastIndx depends on the upgrades. With upgThorow the index
                // moves only on failure, so the router keeps feeding one target while it accepts.
                // With upgNoDelay a failure moves on and sets needupd until the index comes back
                // to startIndx. Otherwise a failure moves on and sets needupd; the next success
                // then clears needupd without moving, and any other success moves one step.
                res = this.UpdateInsertion();
                if (this.upgThorow) {
                    if (res == 2) {
                        ++this.lastIndx;
                    }
                } else if (res == 2 && this.upgNoDelay) {
                    // Worked case with 3 targets and startIndx 1: a failure at 1 moves to 2 and
                    // sets needupd; a failure at 2 gives 3, which wraps to 0; a failure at 0 gives
                    // 1, which equals startIndx, so the method returns and the lap is over.
                    ++this.lastIndx;
                    if (this.lastIndx == this.startIndx) {
                        return;
                    }

                    if (this.lastIndx >= this.invList.size()) {
                        this.lastIndx = 0;
                    }

                    if (this.lastIndx != this.startIndx && this.invList.size() > 1 && this.slots[0] != null) {
                        this.needupd = true;
                    }

                    return;
                } else if (this.needupd && res == 1) {
                    this.needupd = false;
                    return;
                } else {
                    ++this.lastIndx;
                    if (res == 2) {
                        this.needupd = true;
                    }
                }
            } else {
                // Extraction needs no empty-buffer check here, because UpdateExtraction itself
                // returns 1 when the buffer is full.
                if (this.lastIndx >= this.invList.size()) {
                    this.lastIndx = 0;
                }

                res = this.UpdateExtraction();
                if (this.upgThorow) {
                    if (res == 2) {
                        ++this.lastIndx;
                    }
                } else if (res == 2 && this.upgNoDelay) {
                    ++this.lastIndx;
                    if (this.lastIndx == this.startIndx) {
                        return;
                    }

                    if (this.lastIndx >= this.invList.size()) {
                        this.lastIndx = 0;
                    }

                    if (this.invList.size() > 1) {
                        this.needupd = true;
                    }

                    return;
                } else if (this.needupd && res == 1) {
                    this.needupd = false;
                } else {
                    ++this.lastIndx;
                }
            }

        }
    }

    /**
     * Level seen on the previous call in pulse mode (redstoneType 3), used to detect the rising
     * edge.
     */
    private boolean lastRSstate = false;
    protected Random rand;

    /**
     * Returns whether transfers may run this cycle. For input modes 0 to 3 it first sets the
     * router's own output to 0 through router_2.setRedstone, so a signal left by an output mode is
     * cleared. Pulse example: readings of 0, 5, 5, 0, 3 on successive calls return true only for
     * the first 5 and for the 3. Any redstoneType of 4 or more, or upgRedstone off, returns true.
     */
    private boolean checkRedstone() {
        if (this.upgRedstone) {
            if (this.redstoneType < 4) {
                router_2.setRedstone(0, this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
            }

            boolean rst;
            switch (this.redstoneType) {
                case 0:
                default:
                    break;
                case 1:
                    if (this.getRedstone(this.field_145850_b, this.xCoord, this.yCoord, this.zCoord) == 0) {
                        return false;
                    }
                    break;
                case 2:
                    if (this.getRedstone(this.field_145850_b, this.xCoord, this.yCoord, this.zCoord) > 0) {
                        return false;
                    }
                    break;
                case 3:
                    // Pulse mode: only run on the rising edge of the signal
                    rst = this.getRedstone(this.field_145850_b, this.xCoord, this.yCoord, this.zCoord) > 0;
                    if (this.lastRSstate != rst && rst) {
                        this.lastRSstate = rst;
                        return true;
                    }

                    this.lastRSstate = rst;
                    return false;
            }
        }

        return true;
    }

    private void doParticle(int x, int y, int z) {
    }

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

    // Client message format: x:y:z:55:itemId:meta:stackSize
    public void sendForcedUpdateToClient() {
        // Sends the buffer state to everything around the router within range 20 in the same
        // dimension, whether or not it changed. Code 55 marks the message type, and an empty
        // buffer is sent as item, meta and size 0.
        String msg;
        RouterNetClientPackage packet;
        NetworkRegistry.TargetPoint point;
        if (this.slots[0] == null) {
            msg = String.format("%d:%d:%d:%d:%d:%d:%d", this.xCoord, this.yCoord, this.zCoord, 55, 0, 0, 0);
            packet = new RouterNetClientPackage(msg);
            point = new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.func_177502_q(), (double) this.xCoord, (double) this.yCoord, (double) this.zCoord, 20.0D);
            RouterReborn.network.sendToAllAround(packet, point);
        } else {
            msg = String.format("%d:%d:%d:%d:%d:%d:%d", this.xCoord, this.yCoord, this.zCoord, 55, Item.func_150891_b(this.slots[0].func_77973_b()), this.slots[0].func_77952_i(), this.slots[0].field_77994_a);
            packet = new RouterNetClientPackage(msg);
            point = new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.func_177502_q(), (double) this.xCoord, (double) this.yCoord, (double) this.zCoord, 20.0D);
            RouterReborn.network.sendToAllAround(packet, point);
        }

        this.lastpack = 0;
    }

    /**
     * Sends the buffer state only when it changes, and only when the world's field_72995_K is
     * false. A different item or meta triggers a message; a change in stack size alone does not.
     * For an empty buffer the message waits: with lastitem set, the 20th consecutive empty call
     * sends zeros and clears lastitem. After that, lastitem is null, so delayUpdate is reset to 0
     * on every call and no further empty message is sent until an item appears again.
     */
    private void sendClientUpdateIfChanged() {
        if (!this.field_145850_b.field_72995_K) {
            String msg;
            RouterNetClientPackage packet;
            NetworkRegistry.TargetPoint point;
            if (this.slots[0] != null) {
                this.delayUpdate = 0;
                if (this.lastitem != this.slots[0].func_77973_b() || this.lastMeta != this.slots[0].func_77952_i()) {
                    this.lastitem = this.slots[0].func_77973_b();
                    this.lastMeta = this.slots[0].func_77952_i();
                    msg = String.format("%d:%d:%d:%d:%d:%d:%d", this.xCoord, this.yCoord, this.zCoord, 55, Item.func_150891_b(this.slots[0].func_77973_b()), this.slots[0].func_77952_i(), this.slots[0].field_77994_a);
                    packet = new RouterNetClientPackage(msg);
                    point = new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.func_177502_q(), (double) this.xCoord, (double) this.yCoord, (double) this.zCoord, 20.0D);
                    RouterReborn.network.sendToAllAround(packet, point);
                    this.lastpack = 0;
                }
            } else {
                ++this.delayUpdate;
                if (this.delayUpdate > 19) {
                    this.delayUpdate = 0;
                    this.lastpack = 0;
                    msg = String.format("%d:%d:%d:%d:%d:%d:%d", this.xCoord, this.yCoord, this.zCoord, 55, 0, 0, 0);
                    packet = new RouterNetClientPackage(msg);
                    point = new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.func_177502_q(), (double) this.xCoord, (double) this.yCoord, (double) this.zCoord, 20.0D);
                    RouterReborn.network.sendToAllAround(packet, point);
                    this.lastpack = 0;
                    this.lastitem = null;
                }

                if (this.lastitem == null) {
                    this.delayUpdate = 0;
                }
            }

        }
    }

    /**
     * True only while runThreadedUpdate is running.
     */
    public boolean isExecuting = false;
    /**
     * False until the first scan. BlockBreak and BlockPlace set it back to false to force a full
     * rescan on the next doUpdate.
     */
    boolean hasInit = false;
    /**
     * Position of a placed block that may join the network; used with awaitScan for the deferred
     * rescan in doUpdate.
     */
    POS newpos = null;

    @Override
    public void doUpdate() {
        // Per-tick order: refresh coordinates, then either spin the display (when field_72995_K is
        // true) or run the server work. That work is the initial scan, the deferred scan after a
        // placement, the transfer cycle with client sync, and the periodic full rescan.
        this.xCoord = this.field_174879_c.func_177958_n();
        this.yCoord = this.field_174879_c.func_177956_o();
        this.zCoord = this.field_174879_c.func_177952_p();
        if (this.field_145850_b.field_72995_K) {
            // Adds 2 degrees per tick and wraps after 359, so one full turn takes 180 ticks.
            this.rotation += 2;
            if (this.rotation > 359) {
                this.rotation = 0;
            }

        } else {
            TileEntity tile;
            if (!this.field_145850_b.field_72995_K) {
                // The first tick after creation, and the first after hasInit is cleared, rebuilds
                // invList from scratch.
                if (!this.hasInit) {
                    this.hasInit = true;
                    this.invList = this.scanForInv(false);
                    System.out.println("Initialized new invlist router: x:" + this.xCoord + " y:" + this.yCoord + " z:" + this.zCoord);
                }

                // A placement reported by BlockPlace is acted on only on a cfg.tickrate multiple.
                // If the block at newpos is an inventory or cable, the list is rebuilt. If not,
                // awaitScan is cleared and the placement is dropped, leaving newpos set.
                if (this.awaitScan && this.field_145850_b.func_82737_E() % (long) cfg.tickrate == 0L && this.newpos != null) {
                    tile = this.field_145850_b.func_175625_s(new BlockPos(this.newpos.x, this.newpos.y, this.newpos.z));
                    if (tile != null && this.validTile(tile)) {
                        this.invList = this.scanForInv(false);
                        System.out.println("Updated Inventory list router: x:" + this.xCoord + " y:" + this.yCoord + " z:" + this.zCoord);
                        this.awaitScan = false;
                        this.newpos = null;
                    } else {
                        this.awaitScan = false;
                        System.out.println("Not valid tile, list not updated. router: x:" + this.xCoord + " y:" + this.yCoord + " z:" + this.zCoord);
                    }
                }
            }

            // Runs a transfer cycle on every cfg.tickrate multiple, or on any tick while needupd
            // is set, so retries from runUpdate happen on the very next tick.
            if (this.invList != null && this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.field_145850_b.func_82737_E() % (long) cfg.tickrate == 0L || this.invList != null && this.field_145850_b != null && this.needupd && !this.field_145850_b.field_72995_K) {
                if (!this.field_145850_b.field_72995_K) {
                    ++this.lastpack;
                    this.sendClientUpdateIfChanged();
                    // lastpack counts cycles and returns to 1 each time it reaches a multiple of
                    // 100; the send methods set it to 0.
                    if (this.lastpack % 100 == 0) {
                        this.lastpack = 1;
                    }
                }

                // startIndx is taken only at the start of a fresh cycle. During a retry it keeps
                // the value from the cycle that failed, which lets runUpdate detect a full lap of
                // the list.
                if (!this.needupd) {
                    this.startIndx = this.lastIndx;
                }

                this.runThreadedUpdate();
            }

            // A full rescan also runs every cfg.scan_tickrate ticks, whatever the block events
            // were, so the list follows changes that neither BlockPlace nor BlockBreak reported.
            if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.field_145850_b.func_82737_E() % (long) cfg.scan_tickrate == 0L) {
                this.invList = this.scanForInv(false);
            }

        }
    }

    /**
     * A single pool, shared by every router and created with cfg.threadLimit threads when the
     * class loads.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(cfg.threadLimit);

    /**
     * Runs scanForInv on the shared pool and returns its future. The outer lock is on the Callable
     * object, which is new for each call; the inner lock is the world object.
     */
    public Future<ArrayList<inv>> runScanner() {
        return pool.submit(new Callable<ArrayList<inv>>() {
            public ArrayList<routerTile.inv> call() throws Exception {
                synchronized (this) {
                    synchronized (routerTile.this.field_145850_b) {
                        return routerTile.this.scanForInv(false);
                    }
                }
            }
        });
    }

    /**
     * Adds the tile to RouterReborn.routers when the world's field_72995_K is false; func_145843_s
     * removes it under the same condition, so additions and removals pair up.
     */
    @Override
    public void func_145829_t() {
        super.func_145829_t();
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            RouterReborn.routers.add(this);
        }
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            RouterReborn.routers.remove(this);
        }
    }

    public runInvThread updateThread = null;
    Future<ArrayList<inv>> scanner;

    /**
     * Runs one transfer cycle on the calling thread. Redstone is checked once, and an extracting
     * router with redstone allowed first tries to eject its buffer. Then cfg.machinesprtick passes
     * of doUpdate2 run. Each failed pass (needupd set) raises clogged, and at the limit doEject
     * runs; a successful pass resets clogged. Example without upgNoDelay, 3 targets all failing:
     * clogged goes 1, 2, 3 and the third failure ejects.
     */
    public void runThreadedUpdate() {
        this.isExecuting = true;
        boolean redstone = this.checkRedstone();
        // The list may have shrunk since startIndx was saved, so it is clamped before any
        // comparison with lastIndx.
        if (this.startIndx >= this.invList.size()) {
            this.startIndx = 0;
        }

        if (redstone && this.mode == routerTile.IOMODE.EXTRACT) {
            this.doEject();
        }

        this.needupd = false;

        for (int i = 0; i < cfg.machinesprtick; ++i) {
            if (redstone) {
                this.needupd = false;
                this.doUpdate2();
                // With upgNoDelay, failures repeat doUpdate2 within the same pass until lastIndx
                // comes back to startIndx. That lap counts as one clog, and two such laps trigger
                // an eject. One more doUpdate2 follows the loop.
                if (this.upgNoDelay) {
                    if (this.needupd) {
                        while (this.needupd) {
                            this.doUpdate2();
                            if (this.lastIndx != this.startIndx) {
                                continue;
                            }

                            ++this.clogged;
                            if (this.clogged >= 2) {
                                this.doEject();
                                this.clogged = 0;
                            }

                            this.needupd = false;
                            break;
                        }

                        this.doUpdate2();
                    }
                } else if (this.needupd) {
                    ++this.clogged;
                    // The clog limit is the number of targets, so every target must fail once in a
                    // row before the buffer is ejected; 2 applies only when invList is null.
                    int maxClogged = 2;
                    if (this.invList != null) {
                        maxClogged = this.invList.size();
                    }

                    if (this.clogged >= maxClogged) {
                        this.doEject();
                        this.clogged = 0;
                    }
                } else {
                    this.clogged = 0;
                }
            }
        }

        this.isExecuting = false;
    }

    /**
     * Pushes the buffer into the neighbour on ejectSide, offering that neighbour's face that
     * touches the router, for example the BOTTOM face of the block above for TOP. Only
     * non-blacklisted IInventory tiles are used. Nothing happens without upgEject or with
     * ejectSide ALL.
     */
    private void doEject() {
        if (this.upgEject) {
            TileEntity tile = null;
            switch (this.ejectSide) {
                case TOP:
                    tile = this.GetTileAT(this.xCoord, this.yCoord + 1, this.zCoord);
                    if (tile != null) {
                        this.tryEjectToTile(tile, routerTile.SIDE.BOTTOM);
                    }
                    break;
                case BOTTOM:
                    tile = this.GetTileAT(this.xCoord, this.yCoord - 1, this.zCoord);
                    if (tile != null) {
                        this.tryEjectToTile(tile, routerTile.SIDE.TOP);
                    }
                    break;
                case NORTH:
                    tile = this.GetTileAT(this.xCoord, this.yCoord, this.zCoord - 1);
                    if (tile != null) {
                        this.tryEjectToTile(tile, routerTile.SIDE.SOUTH);
                    }
                    break;
                case SOUTH:
                    tile = this.GetTileAT(this.xCoord, this.yCoord, this.zCoord + 1);
                    if (tile != null) {
                        this.tryEjectToTile(tile, routerTile.SIDE.NORTH);
                    }
                    break;
                case EAST:
                    tile = this.GetTileAT(this.xCoord + 1, this.yCoord, this.zCoord);
                    if (tile != null) {
                        this.tryEjectToTile(tile, routerTile.SIDE.WEST);
                    }
                    break;
                case WEST:
                    tile = this.GetTileAT(this.xCoord - 1, this.yCoord, this.zCoord);
                    if (tile != null) {
                        this.tryEjectToTile(tile, routerTile.SIDE.EAST);
                    }
            }

            // No inventory on the eject side: fall back to a pipe
            if (tile == null) {
                switch (this.ejectSide) {
                    case TOP:
                        tile = this.GetPipeAT(this.xCoord, this.yCoord + 1, this.zCoord, true);
                        if (tile != null) {
                            this.tryEjectToPipe(tile, routerTile.SIDE.BOTTOM);
                        }
                        break;
                    case BOTTOM:
                        tile = this.GetPipeAT(this.xCoord, this.yCoord - 1, this.zCoord, true);
                        if (tile != null) {
                            this.tryEjectToPipe(tile, routerTile.SIDE.TOP);
                        }
                        break;
                    case NORTH:
                        tile = this.GetPipeAT(this.xCoord, this.yCoord, this.zCoord - 1, true);
                        if (tile != null) {
                            this.tryEjectToPipe(tile, routerTile.SIDE.SOUTH);
                        }
                        break;
                    case SOUTH:
                        tile = this.GetPipeAT(this.xCoord, this.yCoord, this.zCoord + 1, true);
                        if (tile != null) {
                            this.tryEjectToPipe(tile, routerTile.SIDE.NORTH);
                        }
                        break;
                    case EAST:
                        tile = this.GetPipeAT(this.xCoord + 1, this.yCoord, this.zCoord, true);
                        if (tile != null) {
                            this.tryEjectToPipe(tile, routerTile.SIDE.WEST);
                        }
                        break;
                    case WEST:
                        tile = this.GetPipeAT(this.xCoord - 1, this.yCoord, this.zCoord, true);
                        if (tile != null) {
                            this.tryEjectToPipe(tile, routerTile.SIDE.EAST);
                        }
                }
            }
        }

    }

    /**
     * One transfer step followed by the redstone output update. Mode 4 emits 15 while the buffer
     * is empty, mode 5 emits 15 while it holds a full stack (compared with func_77976_d), and mode
     * 6 emits a level scaled to the fill. Without upgRedstone the output is forced to 0.
     */
    public void doUpdate2() {
        this.runUpdate();
        if (this.upgRedstone) {
            switch (this.redstoneType) {
                case 0:
                case 1:
                case 2:
                case 3:
                default:
                    break;
                case 4:
                    if (this.slots[0] == null) {
                        router_2.setRedstone(15, this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
                    } else {
                        router_2.setRedstone(0, this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
                    }
                    break;
                case 5:
                    if (this.slots[0] == null) {
                        router_2.setRedstone(0, this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
                    } else if (this.slots[0].field_77994_a >= this.slots[0].func_77976_d()) {
                        router_2.setRedstone(15, this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
                    } else {
                        router_2.setRedstone(0, this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
                    }
                    break;
                case 6:
                    if (this.slots[0] != null) {
                        router_2.setRedstone(this.calculateRedstoneFromInventory(), this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
                    } else {
                        router_2.setRedstone(0, this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
                    }
            }
        } else {
            router_2.setRedstone(0, this.field_145850_b, this.xCoord, this.yCoord, this.zCoord);
        }

    }

    /**
     * Scales the buffer fill to 0..15 with truncation, for example 32 of 64 gives 7.5, stored as
     * 7; 64 of 64 gives 15; 1 of 64 gives 0. Only called when slot 0 is non-null, so the stack
     * exists.
     */
    private int calculateRedstoneFromInventory() {
        double stored = (double) this.slots[0].field_77994_a;
        double maxStack = (double) this.slots[0].func_77976_d();
        return (int) ((stored / maxStack) * 15.0D);
    }

    /**
     * Reads func_175687_A at the given position in worldObj; every caller passes the router's own
     * position.
     */
    public int getRedstone(World worldObj, int x, int y, int z) {
        return worldObj.func_175687_A(new BlockPos(x, y, z));
    }

    private void tryEjectToPipe(TileEntity tile, routerTile.SIDE side) {
    }

    /**
     * Tries the eject target's slots in order and stops at the first that takes items. Slot lists
     * come from getAvalibleOutputSlots in eject mode, so sided rules are applied and useSlot is
     * ignored. A null or empty list does nothing.
     */
    private void tryEjectToTile(TileEntity tile, routerTile.SIDE side) {
        int[] slot = this.getAvalibleOutputSlots(tile, side.getCode(), true);
        if (slot == null) {
        } else if (slot.length == 0) {
        } else {
            for (int i = 0; i < slot.length; ++i) {
                ItemStack stack = ((IInventory) tile).func_70301_a(slot[i]);
                if (this.SlotHasRoom(stack) && this.StackFitInStack(this.slots[0], stack)) {
                    boolean res = this.ejectToSlot(tile, slot[i]);
                    if (res) {
                        return;
                    }
                }
            }

        }
    }

    /**
     * Moves items from the buffer into one target slot, without the needupd probe used by
     * moveItemToSlot. An empty target slot receives one item, or with upgBandwidth the whole
     * buffer. An occupied slot receives one item, or with upgBandwidth its free space capped by
     * the buffer: a target of 60 with func_77976_d 64 and a buffer of 10 receives 4. A buffer with
     * count 0 is cleared and reported as a failure.
     */
    private boolean ejectToSlot(TileEntity tile, int slot) {
        IInventory tinv = (IInventory) tile;
        ItemStack dest = tinv.func_70301_a(slot);
        if (this.slots[0] == null) {
            return false;
        } else if (this.slots[0].field_77994_a == 0) {
            this.slots[0] = null;
            return false;
        } else if (dest == null) {
            if (this.upgBandwidth) {
                dest = this.slots[0].func_77946_l();
                this.func_70298_a(0, dest.field_77994_a);
                // The target receives a copy, so the stack object kept in the router's slot array
                // is never shared with the other inventory.
                tinv.func_70299_a(slot, dest.func_77946_l());
                tinv.func_70296_d();
                this.func_70296_d();
                return true;
            } else {
                dest = this.slots[0].func_77946_l();
                dest.field_77994_a = 1;
                this.func_70298_a(0, 1);
                tinv.func_70299_a(slot, dest.func_77946_l());
                tinv.func_70296_d();
                this.func_70296_d();
                return true;
            }
        } else {
            int ItemsToTransfer = 1;
            if (this.upgBandwidth) {
                ItemsToTransfer = dest.func_77976_d() - dest.field_77994_a;
                if (ItemsToTransfer > this.slots[0].field_77994_a) {
                    ItemsToTransfer = this.slots[0].field_77994_a;
                }
            }

            if (!this.StackFitInStack(this.slots[0], dest)) {
                return false;
            } else {
                dest.field_77994_a += ItemsToTransfer;
                this.func_70298_a(0, ItemsToTransfer);
                tinv.func_70299_a(slot, dest.func_77946_l());
                tinv.func_70296_d();
                this.func_70296_d();
                return true;
            }
        }
    }

    private TileEntity GetPipeAT(int x, int y, int z, boolean eject) {
        return null;
    }

    /**
     * Neighbour lookup for ejecting. It applies the same cfg.Blacklist names as the scan, but
     * needs no cable path and does not consult the machine filter.
     */
    private TileEntity GetTileAT(int x, int y, int z) {
        TileEntity ti = this.field_145850_b.func_175625_s(new BlockPos(x, y, z));
        if (ti != null && ti instanceof IInventory) {
            routerTile.inv tmpInv = new routerTile.inv(x, y, z);
            tmpInv.invName = this.getTileName(ti);
            if (!this.isBlacklisted(tmpInv)) {
                return ti;
            }
        }

        return null;
    }

    /**
     * Resolves a stored position to its current tile each time, so a block replaced since the scan
     * yields null instead of a stale object. Callers treat null as a skipped target (result 1).
     */
    private TileEntity GetTileEntityFromInventoryList(int index) {
        if (index >= this.invList.size()) {
            return null;
        } else if (this.invList.get(index) == null) {
            return null;
        } else {
            TileEntity ti = this.field_145850_b.func_175625_s(new BlockPos(this.invList.get(index).x, this.invList.get(index).y, this.invList.get(index).z));
            return ti instanceof IInventory ? ti : null;
        }
    }

    /**
     * A null slot counts as having room; otherwise the count must be below func_77976_d.
     */
    private boolean SlotHasRoom(ItemStack stack) {
        if (stack == null) {
            return true;
        } else if (stack.field_77994_a < stack.func_77976_d()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares filterMachine with getTileName case-insensitively; "All" matches every machine.
     */
    private boolean matchesFilterMachine(TileEntity tile) {
        if (this.filterMachine.equalsIgnoreCase("All")) {
            return true;
        } else {
            return this.filterMachine.equalsIgnoreCase(this.getTileName(tile));
        }
    }

    /**
     * Blacklist mode with "All" rejects every machine; otherwise a machine is rejected only when
     * its name matches. Whitelist mode defers to matchesFilterMachine, where "All" accepts every
     * machine.
     */
    private boolean isValidMachine(TileEntity tile) {
        // Called from addBlock and from both update methods whenever the machine filter is on.
        if (this.machineBlackList) {
            if (this.filterMachine.equalsIgnoreCase("All")) {
                return false;
            } else if (this.filterMachine.equalsIgnoreCase(this.getTileName(tile))) {
                return false;
            } else {
                return true;
            }
        } else {
            return this.matchesFilterMachine(tile);
        }
    }

    /**
     * Checks only that the two stacks hold the same item, not that there is room. A null dest
     * always fits, even when src is also null; a null src fails only when dest is non-null.
     */
    private boolean StackFitInStack(ItemStack src, ItemStack dest) {
        if (dest == null) {
            return true;
        } else if (src == null) {
            return false;
        } else {
            return this.CompareStack(src, dest);
        }
    }

    /**
     * Pulls from invList[lastIndx] into the buffer. It returns 1 (nothing to retry) when the
     * buffer is full, the list is empty, the tile is gone, or the target is the eject neighbour,
     * so the router does not pull back what it ejects. It returns 2 when the machine filter
     * rejects the target, no slots are accessible, or no slot yielded an item.
     */
    public int UpdateExtraction() {
        if (!this.SlotHasRoom(this.slots[0])) {
            return 1;
        } else if (this.invList.size() == 0) {
            return 1;
        } else {
            TileEntity tile = this.GetTileEntityFromInventoryList(this.lastIndx);
            if (tile == null) {
                return 1;
            } else if (!this.upgEject || this.ejectSide == routerTile.SIDE.ALL || !this.CompareEject(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p())) {
                if (this.upgMachineFilter && !this.isValidMachine(tile)) {
                    return 2;
                } else {
                    int[] slot = this.getAvalibleExtractionSlots(tile);
                    if (slot == null) {
                        return 2;
                    } else {
                        for (int i = 0; i < slot.length; ++i) {
                            boolean res = this.moveItemFromSlot(tile, slot[i]);
                            if (res) {
                                return 1;
                            }
                        }

                        return 2;
                    }
                }
            } else {
                return 1;
            }
        }
    }

    // True when the given position is the block on the configured eject side
    private boolean CompareEject(int tileX, int tileY, int tileZ) {
        // With ejectSide ALL no case changes the coordinates and the router's own position is
        // compared; both callers check for ALL before calling.
        int x = this.xCoord;
        int y = this.yCoord;
        int z = this.zCoord;
        switch (this.ejectSide) {
            case TOP:
                ++y;
                break;
            case BOTTOM:
                --y;
                break;
            case NORTH:
                --z;
                break;
            case SOUTH:
                ++z;
                break;
            case EAST:
                ++x;
                break;
            case WEST:
                --x;
        }

        return x == tileX && y == tileY && z == tileZ;
    }

    /**
     * Puts buffer items into one target slot. The eject neighbour is refused, and so are items
     * failing the item filter. While needupd is set it answers true without moving anything. An
     * empty slot with upgBandwidth receives the target's func_70297_j_ capped by the buffer, so a
     * limit of 64 with 20 buffered moves 20. Otherwise it moves one item, or with upgBandwidth the
     * free space capped by the buffer, as in ejectToSlot.
     */
    private boolean moveItemToSlot(TileEntity tile, int slot) {
        IInventory tinv = (IInventory) tile;
        ItemStack dest = tinv.func_70301_a(slot);
        if (this.upgEject && this.ejectSide != routerTile.SIDE.ALL && this.CompareEject(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p())) {
            return false;
        } else if (this.slots[0] == null) {
            return false;
        } else if (!this.ItemFilterOK(this.slots[0])) {
            return false;
        } else if (dest == null) {
            if (this.upgBandwidth) {
                if (this.needupd) {
                    return true;
                } else {
                    dest = this.slots[0].func_77946_l();
                    int msz = 0;
                    if (tinv.func_70301_a(slot) != null) {
                        msz = tinv.func_70297_j_() - tinv.func_70301_a(slot).field_77994_a;
                    } else {
                        msz = tinv.func_70297_j_();
                    }

                    if (msz > dest.field_77994_a) {
                        msz = dest.field_77994_a;
                    }

                    this.func_70298_a(0, msz);
                    // func_77979_a(msz) is called on the copy, not on the buffer, and func_70298_a
                    // has already taken msz from slot 0, so the counts on both sides agree.
                    tinv.func_70299_a(slot, dest.func_77979_a(msz));
                    tinv.func_70296_d();
                    this.func_70296_d();
                    this.doParticle(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p());
                    return true;
                }
            } else if (this.needupd) {
                return true;
            } else {
                dest = this.slots[0].func_77946_l();
                dest.field_77994_a = 1;
                this.func_70298_a(0, 1);
                tinv.func_70299_a(slot, dest.func_77946_l());
                tinv.func_70296_d();
                this.func_70296_d();
                this.doParticle(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p());
                return true;
            }
        } else {
            int ItemsToTransfer = 1;
            if (this.upgBandwidth) {
                ItemsToTransfer = dest.func_77976_d() - dest.field_77994_a;
                if (ItemsToTransfer > this.slots[0].field_77994_a) {
                    ItemsToTransfer = this.slots[0].field_77994_a;
                }
            }

            if (!this.StackFitInStack(this.slots[0], dest)) {
                return false;
            } else if (this.needupd) {
                return true;
            } else {
                dest.field_77994_a += ItemsToTransfer;
                this.func_70298_a(0, ItemsToTransfer);
                tinv.func_70299_a(slot, dest.func_77946_l());
                tinv.func_70296_d();
                this.func_70296_d();
                this.doParticle(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p());
                return true;
            }
        }
    }

    /**
     * Takes items from one source slot into the buffer, applying the item filter to the source
     * item. An empty buffer takes one item, or the whole source stack with upgBandwidth. A
     * non-empty buffer takes one, or with upgBandwidth its free space capped by the source count:
     * 50 of 64 buffered with 30 in the source moves 14. While needupd is set it answers true
     * without moving.
     */
    private boolean moveItemFromSlot(TileEntity tile, int slot) {
        IInventory tinv = (IInventory) tile;
        ItemStack src = tinv.func_70301_a(slot);
        if (src == null) {
            return false;
        } else if (!this.ItemFilterOK(src)) {
            return false;
        } else if (this.slots[0] == null) {
            // With an empty buffer the dest argument is null, so this check passes for any
            // non-null source.
            if (!this.StackFitInStack(((IInventory) tile).func_70301_a(slot), this.slots[0])) {
                return false;
            } else if (this.needupd) {
                return true;
            } else {
                if (this.upgBandwidth) {
                    this.slots[0] = src.func_77946_l();
                    tinv.func_70298_a(slot, this.slots[0].field_77994_a);
                    tinv.func_70296_d();
                    this.func_70296_d();
                    this.doParticle(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p());
                    return true;
                } else {
                    this.slots[0] = src.func_77946_l();
                    this.slots[0].field_77994_a = 1;
                    tinv.func_70298_a(slot, 1);
                    tinv.func_70296_d();
                    this.func_70296_d();
                    this.doParticle(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p());
                    return true;
                }
            }
        } else if (this.needupd) {
            return true;
        } else {
            int ItemsToTransfer = 1;
            if (this.upgBandwidth) {
                ItemsToTransfer = this.slots[0].func_77976_d() - this.slots[0].field_77994_a;
                if (ItemsToTransfer > src.field_77994_a) {
                    ItemsToTransfer = src.field_77994_a;
                }
            }

            // Here the source stack comes first, so the same-item test compares source with
            // buffer; a mismatch leaves both untouched.
            if (this.StackFitInStack(tinv.func_70301_a(slot), this.slots[0])) {
                this.slots[0].field_77994_a += ItemsToTransfer;
                tinv.func_70298_a(slot, ItemsToTransfer);
                tinv.func_70296_d();
                this.func_70296_d();
                this.doParticle(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p());
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns a new array one longer with value appended; each call copies the whole array, so
     * building a list of n slots costs about n squared copies.
     */
    private int[] addToArray(int[] arr, int value) {
        int[] tmp = new int[arr.length + 1];
        if (arr != null) {
            System.arraycopy(arr, 0, tmp, 0, arr.length);
        }

        tmp[tmp.length - 1] = value;
        return tmp;
    }

    /**
     * Lists the slot numbers to consider on a target. A sided inventory in sided mode gives the
     * slots of face side. In numbered mode it gives the union over all six faces, without
     * duplicates, in first-seen order. A plain inventory gives 0 to func_70302_i_ minus 1. The
     * union is null when no face lists any slot.
     */
    private int[] getAccessibleSlots(TileEntity tile, int side) {
        int[] slot = null;
        if (tile instanceof ISidedInventory) {
            // Sided mode reads only the face given by side.
            if (this.sMode == routerTile.slotmode.sided) {
                slot = ((ISidedInventory) tile).func_180463_a(EnumFacing.func_82600_a(side));
            } else {
                // Collect the distinct slots reachable from any side
                int i;
                for (i = 0; i < 6; ++i) {
                    int[] temp_slot = ((ISidedInventory) tile).func_180463_a(EnumFacing.func_82600_a(i));

                    for (int s = 0; s < temp_slot.length; ++s) {
                        // The first slot seen starts the array; the duplicate check that follows
                        // then finds it, so it is not appended twice.
                        if (slot == null) {
                            slot = new int[1];
                            slot[0] = temp_slot[s];
                        }

                        boolean found = false;

                        for (int x = 0; x < slot.length; ++x) {
                            if (temp_slot[s] == slot[x]) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            slot = this.addToArray(slot, temp_slot[s]);
                        }
                    }
                }
            }
        } else {
            slot = new int[((IInventory) tile).func_70302_i_()];

            for (int i = 0; i < slot.length; ++i) {
                slot[i] = i;
            }
        }
        return slot;
    }

    /**
     * Every face exposes only the buffer.
     */
    @Override
    public int[] func_180463_a(EnumFacing side) {
        return new int[]{0};
    }

    /**
     * Keeps the accessible slots that can take the buffer. Sided checks apply when the target is
     * an ISidedInventory and the router is in sided mode, and always when ejecting. In numbered
     * mode, unless ejecting, only useSlot is kept. It returns null for an empty buffer or no
     * accessible slots, and an empty array when none qualify.
     */
    private int[] getAvalibleOutputSlots(TileEntity tile, int side, boolean eject) {
        if (this.slots[0] == null) {
            return null;
        } else {
            int[] arrSlots = new int[0];
            int[] slot = this.getAccessibleSlots(tile, side);
            if (slot == null) {
                return null;
            } else {
                for (int i = 0; i < slot.length; ++i) {
                    ItemStack stack = ((IInventory) tile).func_70301_a(slot[i]);
                    int targetSlot = slot[i];
                    if (tile instanceof ISidedInventory && this.sMode == routerTile.slotmode.sided || tile instanceof ISidedInventory && eject) {
                        // lookup turns the numeric face code back into a SIDE for the sided check.
                        if (this.canPutStackIntoSlotSided((ISidedInventory) tile, targetSlot, this.lookup[side], stack)) {
                            arrSlots = this.addToArray(arrSlots, slot[i]);
                        }
                    } else if (this.canPutStackIntoSlotSloted((IInventory) tile, targetSlot, stack)) {
                        if (this.sMode == routerTile.slotmode.numbered && !eject) {
                            if (slot[i] == this.useSlot) {
                                arrSlots = this.addToArray(arrSlots, slot[i]);
                            }
                        } else {
                            arrSlots = this.addToArray(arrSlots, slot[i]);
                        }
                    }
                }

                return arrSlots;
            }
        }
    }

    /**
     * A slot qualifies when its current stack is not full, the target accepts the buffer item
     * through func_94041_b, the items match, and any existing stack is below the target's
     * func_70297_j_.
     */
    private boolean canPutStackIntoSlotSloted(IInventory target, int slot, ItemStack stack) {
        if (stack != null && stack.field_77994_a >= stack.func_77976_d()) {
            return false;
        } else if (!target.func_94041_b(slot, this.slots[0])) {
            return false;
        } else if (!this.StackFitInStack(this.slots[0], stack)) {
            return false;
        } else if (target.func_70301_a(slot) != null) {
            if (target.func_70297_j_() > target.func_70301_a(slot).field_77994_a) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Same rules as the plain check, with the target also asked through func_180462_a whether the
     * face may take the buffer item.
     */
    private boolean canPutStackIntoSlotSided(ISidedInventory target, int slot, routerTile.SIDE side, ItemStack stack) {
        if (stack != null && stack.field_77994_a >= stack.func_77976_d()) {
            return false;
        } else if (!target.func_180462_a(slot, this.slots[0], EnumFacing.func_82600_a(side.getCode()))) {
            return false;
        } else if (!target.func_94041_b(slot, this.slots[0])) {
            return false;
        } else if (!this.StackFitInStack(this.slots[0], stack)) {
            return false;
        } else if (target.func_70301_a(slot) != null) {
            if (target.func_70297_j_() > target.func_70301_a(slot).field_77994_a) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * A source slot qualifies when it holds a positive count of an item the buffer can take, and
     * the target allows extraction from that face through func_180461_b.
     */
    private boolean canExtractStackFromSlotSided(ISidedInventory source, int slot, routerTile.SIDE side, ItemStack stack) {
        return stack != null && source.func_180461_b(slot, stack, EnumFacing.func_82600_a(side.getCode())) && this.StackFitInStack(stack, this.slots[0]) && stack.field_77994_a > 0;
    }

    /**
     * Same rules without the face check; an empty buffer accepts any item through StackFitInStack.
     */
    private boolean canExtractStackFromSlotSloted(IInventory source, int slot, ItemStack stack) {
        return stack != null && this.StackFitInStack(stack, this.slots[0]) && stack.field_77994_a > 0;
    }

    /**
     * Lists the slots to pull from, reading the face given by useSide. Sided rules apply only in
     * sided mode, and numbered mode keeps only useSlot. Null means no accessible slots at all.
     */
    private int[] getAvalibleExtractionSlots(TileEntity tile) {
        int[] arrSlots = new int[0];
        int[] slot = this.getAccessibleSlots(tile, this.useSide.getCode());
        if (slot == null) {
            return null;
        } else {
            for (int i = 0; i < slot.length; ++i) {
                ItemStack stack = ((IInventory) tile).func_70301_a(slot[i]);
                if (tile instanceof ISidedInventory && this.sMode == routerTile.slotmode.sided) {
                    if (this.canExtractStackFromSlotSided((ISidedInventory) tile, slot[i], this.useSide, stack)) {
                        arrSlots = this.addToArray(arrSlots, slot[i]);
                    }
                } else if (this.canExtractStackFromSlotSloted((IInventory) tile, slot[i], stack)) {
                    if (this.sMode == routerTile.slotmode.numbered) {
                        if (slot[i] == this.useSlot) {
                            arrSlots = this.addToArray(arrSlots, slot[i]);
                        }
                    } else {
                        arrSlots = this.addToArray(arrSlots, slot[i]);
                    }
                }
            }

            return arrSlots;
        }
    }

    /**
     * invList index at which the current transfer cycle began; runUpdate and runThreadedUpdate
     * compare lastIndx with it to detect a full lap.
     */
    int startIndx = 0;

    /**
     * Pushes the buffer into invList[lastIndx]. It returns 1 after a move, or when the list is
     * empty or the stored tile is gone. It returns 2 when the machine filter rejects the target,
     * no slot is accessible, or no slot with room took items. Slots are tried in list order and
     * the first success ends the call.
     */
    public int UpdateInsertion() {
        TileEntity tile;
        int[] slot;
        if (this.sMode == routerTile.slotmode.sided) {
            tile = null;
            switch (this.useSide) {
                case TOP:
                    tile = this.GetPipeAT(this.xCoord, this.yCoord + 1, this.zCoord, false);
                    if (tile != null) {
                        this.tryEjectToPipe(tile, routerTile.SIDE.BOTTOM);
                    }
                    break;
                case BOTTOM:
                    tile = this.GetPipeAT(this.xCoord, this.yCoord - 1, this.zCoord, false);
                    if (tile != null) {
                        this.tryEjectToPipe(tile, routerTile.SIDE.TOP);
                    }
                    break;
                case NORTH:
                    tile = this.GetPipeAT(this.xCoord, this.yCoord, this.zCoord - 1, false);
                    if (tile != null) {
                        this.tryEjectToPipe(tile, routerTile.SIDE.SOUTH);
                    }
                    break;
                case SOUTH:
                    tile = this.GetPipeAT(this.xCoord, this.yCoord, this.zCoord + 1, false);
                    if (tile != null) {
                        this.tryEjectToPipe(tile, routerTile.SIDE.NORTH);
                    }
                    break;
                case EAST:
                    tile = this.GetPipeAT(this.xCoord + 1, this.yCoord, this.zCoord, false);
                    if (tile != null) {
                        this.tryEjectToPipe(tile, routerTile.SIDE.WEST);
                    }
                    break;
                case WEST:
                    tile = this.GetPipeAT(this.xCoord - 1, this.yCoord, this.zCoord, false);
                    if (tile != null) {
                        this.tryEjectToPipe(tile, routerTile.SIDE.EAST);
                    }
            }
        }

        if (this.invList.size() == 0) {
            return 1;
        } else {
            tile = this.GetTileEntityFromInventoryList(this.lastIndx);
            if (tile == null) {
                return 1;
            } else if (this.upgMachineFilter && !this.isValidMachine(tile)) {
                return 2;
            } else {
                slot = this.getAvalibleOutputSlots(tile, this.useSide.getCode(), false);
                if (slot == null) {
                    return 2;
                } else {
                    for (int i = 0; i < slot.length; ++i) {
                        if (this.SlotHasRoom(((IInventory) tile).func_70301_a(slot[i]))) {
                            boolean res = this.moveItemToSlot(tile, slot[i]);
                            if (res) {
                                return 1;
                            }
                        }
                    }

                    return 2;
                }
            }
        }
    }

    /**
     * Builds the name that cfg.Blacklist patterns and filterMachine are matched against. It uses
     * the item the block yields at the tile's position, with func_145832_p as damage, and its
     * func_77977_a with every ':' replaced by '|'. If any step throws, the block's func_149739_a
     * is used instead; a null tile gives "NULL".
     */
    public String getTileName(TileEntity tile) {
        if (tile == null) {
            return "NULL";
        } else {
            Block block = tile.func_145838_q();

            try {
                IBlockState state = this.field_145850_b.func_180495_p(new BlockPos(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p()));
                Item item = block.func_180660_a(state, null, 0);
                ItemStack stack = new ItemStack(item, 1, tile.func_145832_p());
                if (stack != null) {
                    return stack.func_77977_a().replace(':', '|');
                }
            } catch (Exception ignored) {
            }

            return block.func_149739_a();
        }
    }

    /**
     * Only slot 0 accepts items from outside, and only items passing the item filter, so
     * automation cannot write into the filter slots.
     */
    @Override
    public boolean canInsertItemToSlot(int slot, ItemStack item) {
        return slot == 0 ? this.ItemFilterOK(item) : false;
    }

    /**
     * Extraction is allowed from slot 0 on any side; the side and item are not checked.
     */
    @Override
    public boolean allowedToExtractFromSlot(int slot, ItemStack item, int side) {
        return slot == 0;
    }

    // Maps a stored side code back to its SIDE
    public SIDE[] lookup = new SIDE[]{SIDE.BOTTOM, SIDE.TOP, SIDE.NORTH, SIDE.SOUTH, SIDE.WEST, SIDE.EAST, SIDE.ALL};

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        // Restores the inventory, camouflage and settings written by func_145841_b. Inventory
        // entries with a Slot outside 0..10 are skipped. useSide and ejectSide are read as indices
        // into lookup, whose order matches the SIDE codes written on save. sMode 1 means sided and
        // mode 1 means EXTRACT; any other value gives numbered and OUTPUT.
        super.func_145839_a(tagCompound);
        NBTTagList tagList = tagCompound.func_150295_c("Inventory", 10);

        int i;
        NBTTagCompound tag;
        byte slot;
        for (i = 0; i < tagList.func_74745_c(); ++i) {
            tag = tagList.func_150305_b(i);
            slot = tag.func_74771_c("Slot");
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack.func_77949_a(tag);
            }
        }

        // Only the camouflage entry tagged Slot 0 is used; a list with several such entries keeps
        // the last one.
        tagList = tagCompound.func_150295_c("cammo", 10);

        for (i = 0; i < tagList.func_74745_c(); ++i) {
            tag = tagList.func_150305_b(i);
            slot = tag.func_74771_c("Slot");
            if (slot == 0) {
                this.cammo = ItemStack.func_77949_a(tag);
            }
        }

        this.useSlot = tagCompound.func_74762_e("useSlot");
        this.useSide = this.lookup[tagCompound.func_74762_e("useSide")];
        this.sMode = tagCompound.func_74762_e("sMode") == 1 ? routerTile.slotmode.sided : routerTile.slotmode.numbered;
        this.mode = tagCompound.func_74762_e("mode") == 1 ? routerTile.IOMODE.EXTRACT : routerTile.IOMODE.OUTPUT;
        this.upgBandwidth = tagCompound.func_74767_n("upgBandwidth");
        this.upgMachineFilter = tagCompound.func_74767_n("upgMachineFilter");
        this.upgNoDelay = tagCompound.func_74767_n("upgNoDelay");
        this.filterMachine = tagCompound.func_74779_i("filterMachine");
        this.upgItemFilter = tagCompound.func_74767_n("upgItemFilter");
        this.upgThorow = tagCompound.func_74767_n("upgThorow");
        this.upgEject = tagCompound.func_74767_n("upgEject");
        this.upgCamouflage = tagCompound.func_74767_n("upgCamouflage");
        this.camMaxU = tagCompound.func_74760_g("MaxU");
        this.camMinU = tagCompound.func_74760_g("MinU");
        this.camMaxV = tagCompound.func_74760_g("MaxV");
        this.camMinV = tagCompound.func_74760_g("MinV");
        this.ejectSide = this.lookup[tagCompound.func_74762_e("ejectSide")];
        this.upgRedstone = tagCompound.func_74767_n("upgRedstone");
        this.redstoneType = tagCompound.func_74762_e("redstoneType");
        this.itemBlacklist = tagCompound.func_74767_n("itemBlacklist");
        this.machineBlackList = tagCompound.func_74767_n("machineBlackList");
        this.visitNear = tagCompound.func_74767_n("visitNear");
        this.ignoreMetadata = tagCompound.func_74767_n("ignoreMetadata");
    }

    /**
     * Same settings and inventory reading as func_145839_a, without the superclass call and
     * without the camouflage list.
     */
    public void readFromNBTitem(NBTTagCompound tagCompound) {
        NBTTagList tagList = tagCompound.func_150295_c("Inventory", 10);

        int i;
        NBTTagCompound tag;
        byte slot;
        for (i = 0; i < tagList.func_74745_c(); ++i) {
            tag = tagList.func_150305_b(i);
            slot = tag.func_74771_c("Slot");
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack.func_77949_a(tag);
            }
        }

        this.useSlot = tagCompound.func_74762_e("useSlot");
        this.useSide = this.lookup[tagCompound.func_74762_e("useSide")];
        this.sMode = tagCompound.func_74762_e("sMode") == 1 ? routerTile.slotmode.sided : routerTile.slotmode.numbered;
        this.mode = tagCompound.func_74762_e("mode") == 1 ? routerTile.IOMODE.EXTRACT : routerTile.IOMODE.OUTPUT;
        this.upgBandwidth = tagCompound.func_74767_n("upgBandwidth");
        this.upgMachineFilter = tagCompound.func_74767_n("upgMachineFilter");
        this.upgNoDelay = tagCompound.func_74767_n("upgNoDelay");
        this.filterMachine = tagCompound.func_74779_i("filterMachine");
        this.upgItemFilter = tagCompound.func_74767_n("upgItemFilter");
        this.upgThorow = tagCompound.func_74767_n("upgThorow");
        this.upgEject = tagCompound.func_74767_n("upgEject");
        this.upgCamouflage = tagCompound.func_74767_n("upgCamouflage");
        this.camMaxU = tagCompound.func_74760_g("MaxU");
        this.camMinU = tagCompound.func_74760_g("MinU");
        this.camMaxV = tagCompound.func_74760_g("MaxV");
        this.camMinV = tagCompound.func_74760_g("MinV");
        this.ejectSide = this.lookup[tagCompound.func_74762_e("ejectSide")];
        this.upgRedstone = tagCompound.func_74767_n("upgRedstone");
        this.redstoneType = tagCompound.func_74762_e("redstoneType");
        this.itemBlacklist = tagCompound.func_74767_n("itemBlacklist");
        this.machineBlackList = tagCompound.func_74767_n("machineBlackList");
        this.visitNear = tagCompound.func_74767_n("visitNear");
        this.ignoreMetadata = tagCompound.func_74767_n("ignoreMetadata");
    }

    @Override
    public void func_145841_b(NBTTagCompound tagCompound) {
        // Writes one entry for every slot in slots, with empty slots written through an ItemStack
        // built from a null block, followed by the camouflage list and every setting. The keys and
        // integer encodings must stay in step with func_145839_a and readFromNBTitem.
        super.func_145841_b(tagCompound);
        NBTTagList itemList = new NBTTagList();

        NBTTagCompound tag;
        for (int i = 0; i < this.slots.length; ++i) {
            ItemStack stack = this.slots[i];
            tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) i);
            if (stack != null) {
                stack.func_77955_b(tag);
            } else {
                (new ItemStack((Block) null)).func_77955_b(tag);
            }

            itemList.func_74742_a(tag);
        }

        tagCompound.func_74782_a("Inventory", itemList);
        itemList = new NBTTagList();
        tag = new NBTTagCompound();
        tag.func_74774_a("Slot", (byte) 0);
        if (this.cammo != null) {
            this.cammo.func_77955_b(tag);
        } else {
            (new ItemStack((Block) null)).func_77955_b(tag);
        }

        itemList.func_74742_a(tag);
        tagCompound.func_74782_a("cammo", itemList);
        tagCompound.func_74768_a("useSlot", this.useSlot);
        tagCompound.func_74768_a("useSide", this.useSide.code);
        // Slot mode and IO mode are stored as 1 or 0, the encoding the readers decode.
        tagCompound.func_74768_a("sMode", this.sMode == routerTile.slotmode.sided ? 1 : 0);
        tagCompound.func_74768_a("mode", this.mode == routerTile.IOMODE.EXTRACT ? 1 : 0);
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
        tagCompound.func_74776_a("MaxU", this.camMaxU);
        tagCompound.func_74776_a("MinU", this.camMinU);
        tagCompound.func_74776_a("MaxV", this.camMaxV);
        tagCompound.func_74776_a("MinV", this.camMinV);
    }

    // Compares two stacks ignoring their sizes
    public boolean CompareStack(ItemStack stack1, ItemStack stack2) {
        // Both stacks are copied and their counts set to 1 before the comparison, so two stacks
        // that differ only in size compare equal and the callers' stacks are not changed.
        ItemStack tmp1 = ItemStack.func_77944_b(stack1);
        tmp1.field_77994_a = 1;
        ItemStack tmp2 = ItemStack.func_77944_b(stack2);
        tmp2.field_77994_a = 1;
        return ItemStack.func_77989_b(tmp1, tmp2);
    }

    /**
     * The update packet carries only what writeSyncableDataToNBT writes: the inventory and the
     * camouflage stack, without the settings.
     */
    public Packet func_145844_m() {
        NBTTagCompound syncData = new NBTTagCompound();
        this.writeSyncableDataToNBT(syncData);
        return new S35PacketUpdateTileEntity(this.field_174879_c, 1, syncData);
    }

    /**
     * Writes every slot in the same format as func_145841_b, but no settings.
     */
    public void writeSyncableDataToNBT(NBTTagCompound tagCompound) {
        NBTTagList itemList = new NBTTagList();

        NBTTagCompound tag;
        for (int i = 0; i < this.slots.length; ++i) {
            ItemStack stack = this.slots[i];
            tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) i);
            if (stack != null) {
                stack.func_77955_b(tag);
            } else {
                (new ItemStack((Block) null)).func_77955_b(tag);
            }

            itemList.func_74742_a(tag);
        }

        tagCompound.func_74782_a("Inventory", itemList);
        itemList = new NBTTagList();
        tag = new NBTTagCompound();
        tag.func_74774_a("Slot", (byte) 0);
        if (this.cammo != null) {
            this.cammo.func_77955_b(tag);
        } else {
            (new ItemStack((Block) null)).func_77955_b(tag);
        }

        itemList.func_74742_a(tag);
        tagCompound.func_74782_a("cammo", itemList);
    }

    /**
     * Applies the data from func_145844_m packets.
     */
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        this.readSyncableDataFromNBT(pkt.func_148857_g());
    }

    public void readSyncableDataFromNBT(NBTTagCompound tagCompound) {
        // Only slot 0 is taken from the packet; the filter slots in the packet are ignored. After
        // loading, func_175689_h is called at the router's position and func_70296_d on the tile.
        NBTTagList tagList = tagCompound.func_150295_c("Inventory", 10);

        int i;
        NBTTagCompound tag;
        byte slot;
        for (i = 0; i < tagList.func_74745_c(); ++i) {
            tag = tagList.func_150305_b(i);
            slot = tag.func_74771_c("Slot");
            if (slot == 0) {
                this.slots[slot] = ItemStack.func_77949_a(tag);
            }
        }

        tagList = tagCompound.func_150295_c("cammo", 10);

        for (i = 0; i < tagList.func_74745_c(); ++i) {
            tag = tagList.func_150305_b(i);
            slot = tag.func_74771_c("Slot");
            if (slot == 0) {
                this.cammo = ItemStack.func_77949_a(tag);
            }
        }

        this.field_145850_b.func_175689_h(this.field_174879_c);
        this.func_70296_d();
    }

    private ItemStack cammo = null;
    private boolean awaitScan = false;

    @Override
    public void setCammo(ItemStack stack, EntityPlayer player) {
        // Only when the world's field_72995_K is false: stores the stack, then calls func_175689_h
        // at the router's position and marks the tile with func_70296_d.
        if (!this.field_145850_b.field_72995_K) {
            NBTTagCompound upd = new NBTTagCompound();
            this.cammo = stack;
            this.writeSyncableDataToNBT(upd);
            this.field_145850_b.func_175689_h(this.field_174879_c);
            this.func_70296_d();
        }

    }

    @Override
    public ItemStack getCammo() {
        return this.cammo;
    }

    // A broken block that was part of the network forces a full rescan
    public void BlockBreak(BlockEvent.BreakEvent e) {
        // Events are ignored before the first scan and while a placement rescan is pending. If the
        // broken position is a target or an entry in invList2, hasInit is cleared and doUpdate
        // rebuilds the whole list on its next tick.
        if (!this.awaitScan && this.hasInit) {
            int indx = this.getIndexOfInv(e.pos.func_177958_n(), e.pos.func_177956_o(), e.pos.func_177952_p());
            int caidx = this.getIndexOfCable(e.pos.func_177958_n(), e.pos.func_177956_o(), e.pos.func_177952_p());
            if (indx == -1 && caidx == -1) {
            } else {
                this.awaitScan = false;
                this.hasInit = false;
            }
        }
    }

    /**
     * Looks at the 27 positions of the 3 by 3 by 3 cube centred on the placed block. If the router
     * lies inside that cube, a full rescan is forced through hasInit. Otherwise, the first
     * position found in invList or invList2 sets awaitScan and newpos, and doUpdate rescans later
     * if the placed block is an inventory or cable. For example, a chest placed beside a listed
     * cable is found through that cable's entry.
     */
    public void BlockPlace(BlockEvent.PlaceEvent e) {
        int invidx = -1;
        int caidx = -1;
        if (!this.awaitScan && this.hasInit) {
            for (int x = -1; x < 2; ++x) {
                for (int y = -1; y < 2; ++y) {
                    for (int z = -1; z < 2; ++z) {
                        // Subtracting the offset from the placed position tests whether the router
                        // is one of the 27 cube positions, before the list lookups at the same
                        // offset.
                        if (e.pos.func_177958_n() - x == this.xCoord && e.pos.func_177956_o() - y == this.yCoord && e.pos.func_177952_p() - z == this.zCoord) {
                            this.awaitScan = false;
                            this.hasInit = false;
                            return;
                        }

                        invidx = this.getIndexOfInv(e.pos.func_177958_n() + x, e.pos.func_177956_o() + y, e.pos.func_177952_p() + z);
                        caidx = this.getIndexOfCable(e.pos.func_177958_n() + x, e.pos.func_177956_o() + y, e.pos.func_177952_p() + z);
                        if (invidx > -1) {
                            this.awaitScan = true;
                            this.newpos = new POS(e.pos.func_177958_n(), e.pos.func_177956_o(), e.pos.func_177952_p());
                            return;
                        }

                        if (caidx > -1) {
                            this.awaitScan = true;
                            this.newpos = new POS(e.pos.func_177958_n(), e.pos.func_177956_o(), e.pos.func_177952_p());
                            return;
                        }
                    }
                }
            }

        }
    }

    /**
     * Linear search by coordinates over invList2; returns -1 when the list is null or empty or the
     * position is absent.
     */
    private int getIndexOfCable(int x, int y, int z) {
        if (this.invList2 != null && this.invList2.size() != 0) {
            for (int i = 0; i < this.invList2.size(); ++i) {
                inv s = this.invList2.get(i);
                if (s.x == x && s.y == y && s.z == z) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Linear search by coordinates over invList, with the same -1 result as getIndexOfCable.
     */
    private int getIndexOfInv(int x, int y, int z) {
        if (this.invList != null && this.invList.size() != 0) {
            for (int i = 0; i < this.invList.size(); ++i) {
                inv s = this.invList.get(i);
                if (s.x == x && s.y == y && s.z == z) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Blocks the scan and the placement check may use: inventories or cables.
     */
    private boolean validTile(TileEntity tile) {
        return tile instanceof IInventory || tile instanceof IInventoryCable;
    }

    /**
     * These interface members keep no state; func_70005_c_ returns the fixed name "router" and
     * func_145748_c_ returns null.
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
        return "router";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public IChatComponent func_145748_c_() {
        return null;
    }

    /**
     * Coordinates of a placed block, held only between BlockPlace and the deferred rescan in
     * doUpdate.
     */
    private class POS {
        public int x;
        public int y;
        public int z;

        public POS(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    /**
     * One scanned position plus its getTileName result or "cable". The class does not override
     * equals, so the lists compare entries through explicit coordinate checks, and scanForInv
     * removes its seed by identity.
     */
    public class inv {
        public int x;
        public int y;
        public int z;
        public String invName = "";

        public inv(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    /**
     * Codes follow the face numbering passed to EnumFacing.func_82600_a: 0 bottom, 1 top, 2 north,
     * 3 south, 4 west, 5 east. ALL is 6, the last index of lookup, so saved codes map back to the
     * same constant on load.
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

        private SIDE(int i) {
            this.code = i;
        }
        public int getCode() {
            return this.code;
        }
    }

    /**
     * Saved as 1 for EXTRACT and 0 for OUTPUT.
     */
    public static enum IOMODE {
        OUTPUT,
        EXTRACT;

        private IOMODE() {}
    }

    /**
     * Saved as 1 for sided and 0 for numbered.
     */
    public static enum slotmode {
        numbered,
        sided;

        private slotmode() {}
    }
}
