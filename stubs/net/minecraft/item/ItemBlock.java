// Stand-in for Minecraft's ItemBlock: the item of a block; using it places the block with the item's metadata.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	public final Block field_150939_a;

	public ItemBlock(Block block) {
		this.field_150939_a = block;
	}

	@Override
	public String func_77658_a() {
		return field_150939_a.func_149739_a();
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return field_150939_a.func_149739_a();
	}

	@Override
	public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(side);
		if (stack.field_77994_a == 0 || !player.func_175151_a(pos, side, stack) || !world.func_175716_a(field_150939_a, pos, false, side, null, stack)) return false;
		// The state comes from the metadata alone here; Minecraft asks the block's onBlockPlaced,
		// which can also use the face and hit point.
		IBlockState state = field_150939_a.func_176203_a(func_77647_b(stack.func_77960_j()));
		if (!world.func_180501_a(pos, state, 3)) return false;
		field_150939_a.func_180633_a(world, pos, state, player, stack);
		stack.field_77994_a--;
		return true;
	}
}
