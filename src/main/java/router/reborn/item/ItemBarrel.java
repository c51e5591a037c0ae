/*
 * Item form of the barrel block, with one variant per damage value. Sneak-using a single empty
 * barrel item on a lower-tier barrel block switches the block to the item's tier and turns the
 * item into the old tier. The tooltip shows stored contents read from NBT, or else the capacity.
 * Placement either places a plain block or, when the NBT has "blockID", places the tier state and
 * loads the saved inventory into the new tile entity. Stored NBT uses "blockID", "Inventory" with
 * Slot 0 and 1 entries, and "itemcount".
 */
package router.reborn.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import router.reborn.RouterReborn;
import router.reborn.block.BlockBarrel;
import router.reborn.tileentity.TileEntityBarrel;

public class ItemBarrel extends ItemBlock {

    public ItemBarrel(Block block) {
        super(block);

        // Marks the item as having subtypes so each damage value is a distinct barrel tier.
        func_77627_a(true);

        // Casts the registered barrel block, so RouterReborn.barrel must be a BlockBarrel at
        // construction time.
        func_77655_b(((BlockBarrel) RouterReborn.barrel).getName());
    }

    @Override
    public int func_77647_b(int metadata) {
        // Damage value is used directly as block metadata when placed.
        return metadata;

    }

    @Override
    public String func_77667_c(ItemStack item) {
        // Appends "T" and the damage plus one: damage 0 gives the unlocalized name followed by
        // "T1", damage 2 gives "T3".
        return func_77658_a()
                + "T"
                + Integer.toString(item.func_77952_i() + 1);
    }

    @Override
    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
            float hitX, float hitY, float hitZ) {
        // The upgrade runs only on the server side.
        if (!world.field_72995_K) {

            // Only a stack of exactly one with no stored contents can upgrade a barrel.
            if (stack.field_77994_a == 1) {
                NBTTagCompound tab = stack.func_77978_p();
                if ((tab == null) || (!tab.func_74764_b("blockID"))) {
                    Block bl = world.func_180495_p(pos).func_177230_c();

                    if ((bl instanceof BlockBarrel)) {
                        // sneak-using an empty barrel item on a smaller barrel upgrades it in place
                        BlockBarrel barrel = (BlockBarrel) bl;
                        int oldmeta = barrel.func_176201_c(world.func_180495_p(pos));
                        IBlockState newState = barrel.func_176203_a(stack
                                .func_77952_i());

                        // Needs sneaking and a higher tier on the item. An item of damage 2 on a
                        // block of meta 1 sets the block to meta 2 and the item to damage 1. Equal
                        // or lower tiers fall through to the default use.
                        if ((player.func_70093_af())
                                && (oldmeta < barrel.func_176201_c(newState))) {
                            // Flag 3 both notifies neighbours and sends the change to clients.
                            world.func_180501_a(pos, newState, 0x03);
                            stack.func_77964_b(oldmeta);
                            // Resyncs the player's inventory so the client sees the item's new
                            // damage.
                            player.field_71069_bz.func_75142_b();
                            return true;
                        }
                    }
                }
            }

        }

        return super.onItemUseFirst(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player,
            List info, boolean advanced) {

        // Capacity is indexed by damage, so a damage beyond the getBarrels array would throw here.
        int compacity = RouterReborn.getBarrels()[stack.func_77952_i()].getStorageCompacity();
        String language = Minecraft.func_71410_x().field_71474_y.field_74363_ab;

        NBTTagCompound tab = stack.func_77978_p();
        if (tab != null && tab.func_74764_b("blockID")) {
                ItemStack in = null;
                ItemStack out = null;
                int totalcount = 0;

                // Type 10 selects compound entries in the saved inventory list.
                NBTTagList tagList = tab.func_150295_c("Inventory", 10);
                for (int i = 0; i < tagList.func_74745_c(); i++) {
                    NBTTagCompound tag = tagList.func_150305_b(i);
                    byte slot = tag.func_74771_c("Slot");

                    if (slot == 0) {
                        in = ItemStack.func_77949_a(tag);
                        if (in != null) {
                            // The input stack is counted one short, for example a saved 17 counts
                            // as 16.
                            in.field_77994_a--;
                        }
                    }
                    if (slot == 1) {
                        out = ItemStack.func_77949_a(tag);
                    }
                }

                // Example: itemcount 100, an input counted as 16 and an output of 20 give 136.
                // With a max stack of 64 the first line reads "Holds: 2 x 64 + 8".
                totalcount = tab.func_74762_e("itemcount");
                if (in != null)
                    totalcount += in.field_77994_a;
                if (out != null)
                    totalcount += out.field_77994_a;

                // Both the type name and the stack size come from the input stack, so contents
                // kept only in the output slot produce no lines.
                if (totalcount > 0 && in != null) {
                    info.add("Holds: " + totalcount / in.func_77976_d() + " x "
                            + in.func_77976_d() + " + " + totalcount
                            % in.func_77976_d());
                    info.add("of type: " + in.func_82833_r());
                }

        } else {
                // Items without "blockID" (plain barrels) show their capacity.
                info.add("Can hold " + Integer.toString(compacity)
                        + " stacks.");
        }
    }

    @Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn,
            World world, BlockPos pos, EnumFacing side,
            float hitX, float hitY, float hitZ) {

        int meta = 0;

        Block block = world.func_180495_p(pos).func_177230_c();
        IBlockState iblockstate = world.func_180495_p(pos);

        // A snow layer block whose layer property is below 1 is placed into directly with side set
        // to UP. Any other block that is not replaceable moves pos one step toward the clicked
        // side.
        if (block == Blocks.field_150431_aC && ((Integer) iblockstate.func_177229_b(BlockSnow.field_176315_a)).intValue() < 1) {
            side = EnumFacing.UP;
        } else if (!block.func_176200_f(world, pos)) {
            pos = pos.func_177972_a(side);
        }

        if (stack.field_77994_a == 0) {
            return false;
        }

        // Refuses placement where the player may not edit.
        if (!playerIn.func_175151_a(pos, side, stack)) {
            return false;
        }

        // At height 255 a block of solid material is refused.
        if ((pos.func_177956_o() == 255)
                && (field_150939_a.func_149688_o().func_76220_a())) {
            return false;
        }

        // Continues only if the world allows this block at pos.
        if (world.func_175716_a(this.field_150939_a, pos, false, side, null, stack)) {
            if (stack.field_77994_a <= 0) {
                return false;
            }

            NBTTagCompound tab = stack.func_77978_p();

            if (tab == null) { // default block
                return super.func_180614_a(stack, playerIn, world, pos, side, hitX, hitY,
                        hitZ);
            }
            if (tab.func_74764_b("blockID")) { // barrel with stored contents
                // The saved id picks the block the barrel must become. If that id is unknown, the
                // code falls back to plain placement.
                Block target = Block.func_149729_e(tab.func_74762_e("blockID"));
                meta = stack.func_77952_i();

                if (target == null) {
                    return super.func_180614_a(stack, playerIn, world, pos, side,
                            hitX, hitY, hitZ);
                }

                // The state comes from this item's own block and the stack damage, not from the
                // saved block.
                IBlockState state = field_150939_a.func_176203_a(meta);

                if (world.func_180501_a(pos, state, 0x03)) {

                    Block placed = world.func_180495_p(pos).func_177230_c();
                    // Only when the placed block matches the saved one is the tile filled, the
                    // stack reduced and the sound played. Otherwise true is returned without using
                    // up the item.
                    if (placed == target) {

                        // Runs the block's on-placed hook before the saved inventory is loaded.
                        placed.func_180633_a(world, pos, state, playerIn, stack);

                        TileEntity tile = world.func_175625_s(pos);
                        if (tile != null) {
                            ((TileEntityBarrel) tile).readFromNBTitem(tab);
                        }
                        // Marks the block for an update so clients receive the restored contents.
                        world.func_175689_h(pos);
                        tile.func_70296_d();

                        stack.field_77994_a--;

                        // Plays the place sound at the block centre, with volume (v + 1) / 2 and
                        // pitch scaled by 0.8.
                        world.func_72908_a(
                                pos.func_177958_n() + 0.5F,
                                pos.func_177956_o() + 0.5F,
                                pos.func_177952_p() + 0.5F,
                                field_150939_a.field_149762_H
                                .func_150496_b(),
                                (field_150939_a.field_149762_H
                                .func_150497_c() + 1.0F) / 2.0F,
                                field_150939_a.field_149762_H
                                .func_150494_d() * 0.8F);
                    }
                    return true;

                }
                return true;
            }
            // A tag without "blockID" is placed like an ordinary block.
            return super.func_180614_a(stack, playerIn, world, pos, side, hitX, hitY, hitZ);
        }
        return false;
    }
}
