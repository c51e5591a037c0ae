// Cable block: not a full opaque cube, drawn by its tile's renderer, placing a TileEntityInventoryCable.
package router.reborn.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import router.reborn.tileentity.TileEntityInventoryCable;

public class inventoryCable extends BlockContainer{

	public inventoryCable(){
		super(Material.field_151573_f);
		// The unlocalized name carries the mod prefix, unlike the barrel's.
		func_149663_c("routerreborn" + ":" + "cable");
	}

	public TileEntity func_149915_a(World world, int metadata){
		return new TileEntityInventoryCable();
	}

	/**
	 * Not opaque, so neighbouring faces beside a cable are still drawn.
	 */
	public boolean func_149662_c(){
		return false;
	}

	/**
	 * Not a normal full cube, matching the thin cable the renderer draws.
	 */
	public boolean func_149686_d(){
		return false;
	}

	@SideOnly(Side.CLIENT)
	public int func_149645_b(){
		// Render type -1 draws nothing through the block renderer. The cable is drawn only by the
		// tile renderer bound in RouterReborn.
		return -1;
	}
}
