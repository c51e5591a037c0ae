// Stand-in for Forge's BlockSnapshot: a block and its tile data at one position as they were before a change.
package net.minecraftforge.common.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockSnapshot {
	public final World world;
	public final BlockPos pos;
	public final int dimId;
	public final IBlockState state;
	private final NBTTagCompound nbt;

	public BlockSnapshot(World world, BlockPos pos, IBlockState state, NBTTagCompound nbt) {
		this.world = world;
		this.pos = pos;
		this.dimId = world.field_73011_w.func_177502_q();
		this.state = state;
		this.nbt = nbt;
	}

	public TileEntity getTileEntity() {
		return nbt == null ? null : TileEntity.createAndLoadEntity(nbt);
	}
}
