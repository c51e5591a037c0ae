/*
 * Quarry block built on BuildCraft's BlockQuarry whose new tile entities are TileRRQuarry, which
 * runs quarry logic twice per tick and moves its head faster.
 */
package router.reborn.block;

import buildcraft.factory.BlockQuarry;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import router.reborn.tileentity.TileRRQuarry;

public class BlockRRQuarry extends BlockQuarry {
	@Override
	@SuppressWarnings("unused")
	public TileEntity func_149915_a(final World world, final int metadata) {
		return new TileRRQuarry();
	}

}
