// Stand-in for ForgeMultipart's McMetaPart: a part standing for a block, with its bounds; harvested, it drops as its block's item.
package codechicken.multipart.minecraft;

import codechicken.lib.vec.Cuboid6;
import codechicken.multipart.TMultiPart;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;

public abstract class McMetaPart extends TMultiPart {
	public abstract Cuboid6 getBounds();

	public abstract Block getBlock();

	/** Called when a placed block's tile is turned into this part. */
	public void invalidateConvertedTile() {
	}

	@Override
	public void harvest(MovingObjectPosition hit, EntityPlayer player) {
		world().func_72838_d(new EntityItem(world(), x() + 0.5D, y() + 0.5D, z() + 0.5D, new ItemStack(getBlock())));
		super.harvest(hit, player);
	}
}
