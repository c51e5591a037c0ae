// Stand-in for ForgeMultipart's BlockMultipart: the block of a space holding parts; a right click goes to the part the player looks at.
package codechicken.multipart;

import codechicken.lib.raytracer.RayTracer;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class BlockMultipart extends Block {
	public static final BlockMultipart INSTANCE = new BlockMultipart();

	private BlockMultipart() {
		super(Material.field_151573_f);
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
		MovingObjectPosition hit = RayTracer.retraceBlock(world, player, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		if (hit == null) return false;
		TileMultipart tile = (TileMultipart) world.func_175625_s(pos);
		return tile.jPartList().get(hit.subHit).activate(player, hit, player.func_71045_bC());
	}
}
