// Stand-in for ForgeMultipart's TMultiPart: a part inside a multipart tile, with the hooks parts override.
package codechicken.multipart;

import codechicken.lib.vec.Vector3;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class TMultiPart {
	TileMultipart tile;

	public abstract String getType();

	public TileMultipart tile() {
		return tile;
	}

	public World world() {
		return tile == null ? null : tile.field_145850_b;
	}

	public int x() {
		return tile.field_145851_c;
	}

	public int y() {
		return tile.field_145848_d;
	}

	public int z() {
		return tile.field_145849_e;
	}

	public boolean doesTick() {
		return false;
	}

	public void update() {
	}

	public void onWorldJoin() {
	}

	public boolean renderStatic(Vector3 pos, int pass) {
		return false;
	}

	public void renderDynamic(Vector3 pos, float frame, int pass) {
	}

	/** True when the part drew its own highlight, so the default outline is skipped. */
	public boolean drawHighlight(MovingObjectPosition hit, EntityPlayer player, float frame) {
		return false;
	}

	public boolean activate(EntityPlayer player, MovingObjectPosition hit, ItemStack item) {
		return false;
	}

	public void harvest(MovingObjectPosition hit, EntityPlayer player) {
		tile.remPart(this);
	}
}
