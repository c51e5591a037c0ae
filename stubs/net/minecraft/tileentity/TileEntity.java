// Stand-in for Minecraft's TileEntity: world, position (BlockPos and 1.7 ints in step), validity, NBT, ticks and the description packet hooks.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class<? extends TileEntity>> byId = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> ids = new HashMap<Class<? extends TileEntity>, String>();

	/** Host: registers a tile entity class under its save id. */
	public static void register(Class<? extends TileEntity> type, String id) {
		byId.put(id, type);
		ids.put(type, id);
	}

	/** Host: creates the tile named by a saved compound and loads it. */
	public static TileEntity createAndLoadEntity(NBTTagCompound nbt) {
		Class<? extends TileEntity> type = byId.get(nbt.func_74779_i("id"));
		if (type == null) return null;
		try {
			TileEntity tile = type.getDeclaredConstructor().newInstance();
			tile.func_145839_a(nbt);
			return tile;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public World field_145850_b;
	public BlockPos field_174879_c = new BlockPos(0, 0, 0);
	public int field_145851_c, field_145848_d, field_145849_e;
	private boolean invalid;

	/** Host: moves the tile to pos, keeping the 1.7 coordinates in step. */
	public void setPos(BlockPos pos) {
		field_174879_c = pos;
		field_145851_c = pos.func_177958_n();
		field_145848_d = pos.func_177956_o();
		field_145849_e = pos.func_177952_p();
	}

	public World func_145831_w() {
		return field_145850_b;
	}

	public BlockPos func_174877_v() {
		return field_174879_c;
	}

	public int func_145832_p() {
		return field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}

	public Block func_145838_q() {
		return field_145850_b.func_180495_p(field_174879_c).func_177230_c();
	}

	public void func_145839_a(NBTTagCompound nbt) {
		setPos(new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z")));
	}

	public void func_145841_b(NBTTagCompound nbt) {
		String id = ids.get(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping");
		nbt.func_74778_a("id", id);
		nbt.func_74768_a("x", field_145851_c);
		nbt.func_74768_a("y", field_145848_d);
		nbt.func_74768_a("z", field_145849_e);
	}

	public void func_145829_t() {
		invalid = false;
	}

	public void func_145843_s() {
		invalid = true;
	}

	public boolean func_145837_r() {
		return invalid;
	}

	public void func_145845_h() {
	}

	/** 1.8 tick form; by default runs the 1.7 one. */
	public void func_73660_a() {
		func_145845_h();
	}

	public void func_70296_d() {
	}

	public void onChunkUnload() {
	}

	public Packet func_145844_m() {
		return null;
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
	}
}
