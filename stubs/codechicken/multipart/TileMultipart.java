// Stand-in for ForgeMultipart's TileMultipart: a tile holding parts (some in face slots 0-5); it ticks the parts that tick.
package codechicken.multipart;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class TileMultipart extends TileEntity {
	private final List<TMultiPart> parts = new ArrayList<TMultiPart>();
	private final TMultiPart[] slots = new TMultiPart[6];

	public List<TMultiPart> jPartList() {
		return parts;
	}

	public TMultiPart partMap(int slot) {
		return slots[slot];
	}

	/** Host: removes a part; a tile left empty leaves the world. */
	public void remPart(TMultiPart part) {
		parts.remove(part);
		for (int i = 0; i < slots.length; i++) if (slots[i] == part) slots[i] = null;
		if (parts.isEmpty() && field_145850_b != null) field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void func_145845_h() {
		for (TMultiPart part : new ArrayList<TMultiPart>(parts)) if (part.doesTick()) part.update();
	}
}
