// Stand-in for Forge's BlockEvent: a block placed or broken in a world.
package net.minecraftforge.event.world;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
	public final World world;
	public final BlockPos pos;
	public final IBlockState state;

	public BlockEvent(World world, BlockPos pos, IBlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public static class BreakEvent extends BlockEvent {
		public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
			// The player argument is dropped here, while Forge's BreakEvent keeps it for
			// getPlayer() and also carries an experience amount.
			super(world, pos, state);
		}

		public BreakEvent(int x, int y, int z, World world, Block block, int meta, EntityPlayer player) {
			this(world, new BlockPos(x, y, z), block.func_176203_a(meta), player);
		}
	}

	public static class PlaceEvent extends BlockEvent {
		public final BlockSnapshot blockSnapshot;

		public PlaceEvent(BlockSnapshot blockSnapshot, IBlockState placedBlock) {
			super(blockSnapshot.world, blockSnapshot.pos, placedBlock);
			this.blockSnapshot = blockSnapshot;
		}
	}
}
