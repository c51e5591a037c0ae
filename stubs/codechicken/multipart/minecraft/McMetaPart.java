// Stand-in for ForgeMultipart's McMetaPart: a part standing for a block, with its bounds.
package codechicken.multipart.minecraft;

import codechicken.lib.vec.Cuboid6;
import codechicken.multipart.TMultiPart;

import net.minecraft.block.Block;

public abstract class McMetaPart extends TMultiPart {
	public abstract Cuboid6 getBounds();

	public abstract Block getBlock();

	/** Called when a placed block's tile is turned into this part. */
	public void invalidateConvertedTile() {
	}
}
