// Stand-in for BuildCraft's BlockQuarry: an iron block whose tile is a TileQuarry.
package buildcraft.factory;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockQuarry extends BlockContainer {
	public BlockQuarry() {
		super(Material.field_151573_f);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileQuarry();
	}
}
