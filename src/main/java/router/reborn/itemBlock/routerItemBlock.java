/*
 * Places a router block from an item stack and describes the stack in a tooltip. On use against a
 * block, func_180614_a picks a position, looks up block and state from the stack tag's "blockID"
 * int, sets them in the world, then gives the whole stack tag to the new routerTile through
 * readFromNBTitem. func_77624_a reads the same tag back to show the first "Inventory" entry and
 * six upgrade flags. The block field is shared: placement overwrites it, and the height check and
 * the placement sound read it.
 */
package router.reborn.itemBlock;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

import router.reborn.block.router_2;
import router.reborn.tileentity.routerTile;

public class routerItemBlock extends Item {

    public NBTTagCompound tag;
    /**
     * Starts as the block given to the two-argument constructor, or null with the other one. Each
     * "blockID" lookup in func_180614_a replaces it, even when the lookup yields null.
     */
    public Block block;

    public routerItemBlock(router_2 block,NBTTagCompound tag) {
        this.block = block;
        this.tag = tag;
        this.func_77637_a(null);
        this.func_77655_b("router");
        this.field_77777_bU = 64;
        this.RegisterRenderer("itemrouterblock");
    }

    /**
     * Stores no block or tag and registers no inventory model, so block stays null until
     * func_180614_a reads a "blockID".
     */
    public routerItemBlock() {
        this.func_77637_a(null);
        this.func_77655_b("router");
        this.field_77777_bU = 64;
    }

    /**
     * Binds damage value 0 of this item to "routerreborn:" + name with variant "inventory". For
     * example, "itemrouterblock" gives routerreborn:itemrouterblock.
     */
    public void RegisterRenderer(String name) {
        Minecraft.func_71410_x()
                .func_175599_af()
                .func_175037_a()
                .func_178086_a(this, 0, new ModelResourceLocation("routerreborn:"+name, "inventory"));
    }

    @Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        int metadata = 0;
        // A snow block whose layer property is below 1 keeps pos, and side is forced to UP. Any
        // other block failing func_176200_f moves pos one step toward the clicked side, so the
        // router goes beside it.
        Block blockAt = world.func_180495_p(pos).func_177230_c();
        IBlockState inState = world.func_180495_p(pos);
        if(blockAt == Blocks.field_150431_aC && ((Integer)inState.func_177229_b(BlockSnow.field_176315_a)).intValue() < 1) {
            side = EnumFacing.UP;
        } else if(!blockAt.func_176200_f(world, pos)) {
            pos = pos.func_177972_a(side);
        }

        // Each check below returns false without touching the stack.
        if(stack.field_77994_a == 0) {
            return false;
        } else if(!player.func_175151_a(pos, side, stack)) {
            return false;
        } else if(pos.func_177956_o() == 255 && this.block.func_149688_o().func_76220_a()) {
            return false;
        } else if(stack.field_77994_a > 0) {
            NBTTagCompound stackTag = stack.func_77978_p();
            // A stack without a tag, or without "blockID", places nothing and reaches the final
            // return false.
            if(stackTag != null && stackTag.func_74764_b("blockID")) {
                // The tag's id decides what is placed, not the block given at construction. The
                // same id also supplies the state that is set below and passed to func_180633_a.
                block = Block.func_149729_e(stackTag.func_74762_e("blockID"));
                if (block == null) {
                    return false;
                }else {
                // Both the world check and the state set (flag 3) must succeed. Otherwise nothing
                // is consumed and the method returns false.
                if (world.func_175716_a(block, pos, false, side, null, stack) && world.func_180501_a(pos, Block.func_176220_d(stackTag.func_74762_e("blockID")), 3)) {
                    Block placed = world.func_180495_p(pos).func_177230_c();
                    // If the block at pos differs, the method still returns true below, but no
                    // tile data is loaded and no item is consumed.
                    if (placed == block) {

                        if (placed == block) {
                            placed.func_180633_a(world, pos, Block.func_176220_d(stackTag.func_74762_e("blockID")), player, stack);
                            // Any tile at pos is treated as a routerTile and receives the entire
                            // stack tag, including the Inventory list and upgrade flags the
                            // tooltip reads.
                            TileEntity tile = world.func_175625_s(pos);
                            if (tile != null) {
                                ((routerTile) tile).readFromNBTitem(stackTag);
                                tile.func_70296_d();
                            }
                            world.func_175689_h(pos);
                        }


                        // The sound plays at the block centre, pos + 0.5 per axis. Its volume is
                        // (v + 1) / 2 and its pitch p * 0.8, from this.block's field_149762_H. For
                        // example, v = 1.0 gives 1.0 and p = 1.0 gives 0.8.
                        --stack.field_77994_a;
                        world.func_72908_a((double) ((float) pos.func_177958_n() + 0.5F), (double) ((float) pos.func_177956_o() + 0.5F), (double) ((float) pos.func_177952_p() + 0.5F), this.block.field_149762_H.func_150496_b(), (this.block.field_149762_H.func_150497_c() + 1.0F) / 2.0F, this.block.field_149762_H.func_150494_d() * 0.8F);

                        return true;
                    }
                    return true;
                }
            }
            }
        }

        return false;
    }

    /**
     * Clearing the list drops lines already added for this stack. A stack without a tag gets an
     * empty one, so showing the tooltip changes the stack.
     */
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {

        if (stack.func_77978_p()==null){
            stack.func_77982_d(new NBTTagCompound());
        }

        NBTTagCompound tag = stack.func_77978_p();
        boolean holdShift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT);

        list.clear();
        list.add("§3Router§r");

        if (!holdShift) {
            list.add("§eShift for more");
        } else {
            list.add("");
            // Only the first Inventory compound is shown. A null result from
            // ItemStack.func_77949_a shows as none.
            NBTTagList tagList = tag.func_150295_c("Inventory", 10);
            NBTTagCompound slotTag = tagList.func_150305_b(0);
            byte slot = slotTag.func_74771_c("Slot");

            ItemStack slotStack = ItemStack.func_77949_a(slotTag);
            String slotText = "§7none";

            if (slotStack!=null){
                slotText = "§a"+slotStack.field_77994_a + "x "+ slotStack.func_82833_r();
            }

            list.add("Slot: " + slotText);

            list.add("");

            list.add("§dUpgrades installed");

            // With the empty tag created above, all six flags read false and the tooltip shows
            // none. The display order differs from the read order.
            boolean upgBandwidth = tag.func_74767_n("upgBandwidth");
            boolean upgMachineFilter = tag.func_74767_n("upgMachineFilter");
            boolean upgNoDelay = tag.func_74767_n("upgNoDelay");
            boolean upgItemFilter = tag.func_74767_n("upgItemFilter");
            boolean upgThorow = tag.func_74767_n("upgThorow");
            boolean upgEject = tag.func_74767_n("upgEject");

            if (!(upgBandwidth || upgEject || upgItemFilter || upgMachineFilter || upgNoDelay || upgThorow)) {
                list.add("§cnone");
            } else {
                if (upgMachineFilter) {
                    list.add("§2Machine Filter");
                }

                if (upgItemFilter) {
                    list.add("§2Item Filter");
                }

                if (upgNoDelay) {
                    list.add("§2Speed");
                }

                if (upgBandwidth) {
                    list.add("§2Bandwidth");
                }
                if (upgThorow) {
                    list.add("§2Thorough");
                }
                if (upgEject) {
                    list.add("§2Eject");
                }
            }
        }
    }

    /**
     * Returns router for every stack, whatever block its "blockID" names.
     */
    @Override
    public String func_77658_a() {
        return "router";
    }
}
