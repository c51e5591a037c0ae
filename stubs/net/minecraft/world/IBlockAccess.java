// Stand-in for Minecraft's IBlockAccess: reading blocks, metadata and tile entities by position.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;

public interface IBlockAccess {
	TileEntity func_175625_s(BlockPos pos);

	TileEntity func_147438_o(int x, int y, int z);

	IBlockState func_180495_p(BlockPos pos);

	int func_72805_g(int x, int y, int z);
}
