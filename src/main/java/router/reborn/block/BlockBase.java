/*
 * Base for the router blocks. Subclasses supply how the GUI opens, the block picked and the block
 * dropped. Activation calls openGui only on the server, where the player is an EntityPlayerMP, and
 * reports the click as handled on both sides.
 */
package router.reborn.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import router.reborn.RouterReborn;

/**
 * Base of the router blocks: activation on the server opens the block's GUI.
 */
public abstract class BlockBase extends BlockContainer {

	public BlockBase(Material material) {
		super(material);
	}

	public abstract void openGui(EntityPlayerMP player, RouterReborn core, World world, int x, int y, int z);

	public abstract Block onPicked();

	public abstract Block blockDropped(World world, EntityPlayer player, int x, int y, int z);

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
		// Server side only: there the cast to EntityPlayerMP holds, while the client's player is a
		// plain EntityPlayer.
		if (!world.field_72995_K) {
			openGui((EntityPlayerMP) player, RouterReborn.instance, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		// Returning true on both sides marks the click as used, so the held item is not also used
		// on the block.
		return true;
	}
}
