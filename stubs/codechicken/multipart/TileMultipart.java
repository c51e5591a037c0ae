// Stand-in for ForgeMultipart's TileMultipart: a tile holding parts (some in face slots 0-5); it ticks the parts that tick; the host adds parts as a player places them.
package codechicken.multipart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import codechicken.multipart.minecraft.McMetaPart;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class TileMultipart extends TileEntity {
	private final List<TMultiPart> parts = new ArrayList<TMultiPart>();
	private final TMultiPart[] slots = new TMultiPart[6];

	public List<TMultiPart> jPartList() {
		return parts;
	}

	public TMultiPart partMap(int slot) {
		return slots[slot];
	}

	/**
	 * Host: a player puts a part (a cover) in face slot 0-5 at pos. A block that a registered converter
	 * takes first becomes a multipart tile holding the converted part, which takes over the old tile
	 * while it is still there. False when the space or the slot can't take the part.
	 */
	public static boolean addPart(World world, BlockPos pos, TMultiPart part, int slot) {
		TileEntity there = world.func_175625_s(pos);
		TileMultipart tile;
		if (there instanceof TileMultipart) tile = (TileMultipart) there;
		else {
			TMultiPart converted = MultiPartRegistry.convertBlock(world, pos);
			if (converted == null) return false;
			tile = new TileMultipart();
			tile.field_145850_b = world;
			tile.setPos(pos);
			tile.addPart(converted, -1);
			if (converted instanceof McMetaPart) ((McMetaPart) converted).invalidateConvertedTile();
			world.func_180501_a(pos, BlockMultipart.INSTANCE.func_176223_P(), 3);
			world.func_175690_a(pos, tile);
		}
		if (tile.slots[slot] != null) return false;
		tile.addPart(part, slot);
		tile.sendToClient();
		return true;
	}

	/** Host: adds a part, in a face slot 0-5 or none (-1); it joins the world when the tile is in one. */
	private void addPart(TMultiPart part, int slot) {
		part.tile = this;
		parts.add(part);
		if (slot >= 0) slots[slot] = part;
		if (field_145850_b != null) part.onWorldJoin();
	}

	/** Host: removes a part; a tile left empty leaves the world. */
	public void remPart(TMultiPart part) {
		parts.remove(part);
		for (int i = 0; i < slots.length; i++) if (slots[i] == part) slots[i] = null;
		if (parts.isEmpty() && field_145850_b != null) field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
		else if (field_145850_b != null) sendToClient();
	}

	/** Host: the client world gets this tile anew, each part made by the factory registered for its type, as parts arrive from the server. */
	private void sendToClient() {
		World client = field_145850_b.clientMirror;
		if (client == null) return;
		TileMultipart copy = new TileMultipart();
		client.func_175690_a(field_174879_c, copy);
		for (TMultiPart part : parts) copy.addPart(MultiPartRegistry.createPart(part.getType(), true), Arrays.asList(slots).indexOf(part));
	}

	@Override
	public void func_145845_h() {
		for (TMultiPart part : new ArrayList<TMultiPart>(parts)) if (part.doesTick()) part.update();
	}
}
