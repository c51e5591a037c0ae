// Stand-in for Minecraft's World: block states (metadata as their view), tile entities, entities and time; neighbour updates, redstone reads, ray traces; a client copy.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.gui.IUpdatePlayerListBox;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final Random field_73012_v = new Random();
	/** Host: the client world of this dimension; block changes and description packets go there. */
	public World clientMirror;
	/** Host reads: spawned entities. */
	public final List<Entity> loadedEntityList = new ArrayList<Entity>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	/** Host: positions a client world was asked to redraw (the renderer's dirty list). */
	public final List<BlockPos> redraws = new ArrayList<BlockPos>();
	private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();
	private long time;

	public World(int dimension, boolean isRemote) {
		this.field_73011_w = new WorldProvider(dimension);
		this.field_72995_K = isRemote;
	}

	/** Host: one tick: time advances, every tile entity updates, every player's items tick. */
	public void tick() {
		time++;
		for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) {
			if (tile.func_145837_r()) continue;
			if (tile instanceof IUpdatePlayerListBox) ((IUpdatePlayerListBox) tile).func_73660_a();
			else tile.func_145845_h();
		}
		for (EntityPlayer player : new ArrayList<EntityPlayer>(field_73010_i)) player.tick();
	}

	public long func_82737_E() {
		return time;
	}

	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = states.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	public int func_72805_g(int x, int y, int z) {
		IBlockState state = func_180495_p(new BlockPos(x, y, z));
		return state.func_177230_c().func_176201_c(state);
	}

	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c().func_149688_o() == Material.field_151579_a;
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return tiles.get(pos);
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		return func_175625_s(new BlockPos(x, y, z));
	}

	/** Sets the state: a changed block breaks the old one and drops its tile, a tile-providing block gets its tile; flag 1 notifies the neighbours. */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		IBlockState old = func_180495_p(pos);
		if (old == state) return false;
		Block block = state.func_177230_c();
		if (old.func_177230_c() != block) {
			old.func_177230_c().func_180663_b(this, pos, old);
			func_175713_t(pos);
		}
		if (block == Blocks.field_150350_a) states.remove(pos);
		else states.put(pos, state);
		if (block instanceof ITileEntityProvider && !tiles.containsKey(pos)) {
			TileEntity tile = ((ITileEntityProvider) block).func_149915_a(this, block.func_176201_c(state));
			if (tile != null) func_175690_a(pos, tile);
		}
		if (clientMirror != null) clientMirror.func_180501_a(pos, state, flags);
		if ((flags & 1) != 0) {
			for (EnumFacing side : EnumFacing.values()) {
				BlockPos at = pos.func_177972_a(side);
				IBlockState there = func_180495_p(at);
				there.func_177230_c().func_176204_a(this, at, there, block);
			}
		}
		return true;
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		BlockPos pos = new BlockPos(x, y, z);
		return func_180501_a(pos, func_180495_p(pos).func_177230_c().func_176203_a(meta), flags);
	}

	public boolean func_175698_g(BlockPos pos) {
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public boolean func_147468_f(int x, int y, int z) {
		return func_175698_g(new BlockPos(x, y, z));
	}

	/** Puts the tile at pos in place of the one there. */
	public void func_175690_a(BlockPos pos, TileEntity tile) {
		func_175713_t(pos);
		tile.field_145850_b = this;
		tile.setPos(pos);
		tiles.put(pos, tile);
		tile.func_145829_t();
	}

	public void func_175713_t(BlockPos pos) {
		TileEntity tile = tiles.remove(pos);
		if (tile != null) tile.func_145843_s();
	}

	public void func_147475_p(int x, int y, int z) {
		func_175713_t(new BlockPos(x, y, z));
	}

	/** Gives the tile's description packet to the client copy's tile at pos; on a client world, marks pos for a redraw. */
	public void func_175689_h(BlockPos pos) {
		if (field_72995_K) redraws.add(pos);
		TileEntity tile = tiles.get(pos);
		if (clientMirror == null || tile == null) return;
		Packet packet = tile.func_145844_m();
		TileEntity client = clientMirror.func_175625_s(pos);
		if (packet instanceof S35PacketUpdateTileEntity && client != null) client.onDataPacket(null, (S35PacketUpdateTileEntity) packet);
	}

	public void func_147471_g(int x, int y, int z) {
		func_175689_h(new BlockPos(x, y, z));
	}

	public boolean func_175716_a(Block block, BlockPos pos, boolean skipCollision, EnumFacing side, Entity entity, ItemStack stack) {
		return func_180495_p(pos).func_177230_c().func_176200_f(this, pos);
	}

	/** Redstone power pos receives: the strongest weak or strong power of its six neighbours toward it. */
	public int func_175687_A(BlockPos pos) {
		int power = 0;
		for (EnumFacing side : EnumFacing.values()) {
			BlockPos at = pos.func_177972_a(side);
			IBlockState there = func_180495_p(at);
			Block block = there.func_177230_c();
			power = Math.max(power, Math.max(block.func_180656_a(this, at, there, side), block.func_176211_b(this, at, there, side)));
		}
		return power;
	}

	/** The first non-air block the segment from..to enters (every block a full cube), with the face it enters by; null if none. */
	public MovingObjectPosition func_72901_a(Vec3 from, Vec3 to, boolean stopOnLiquid) {
		double[] p = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
		double[] d = {to.field_72450_a - p[0], to.field_72448_b - p[1], to.field_72449_c - p[2]};
		int[] b = new int[3], step = new int[3];
		double[] next = new double[3], delta = new double[3];
		for (int a = 0; a < 3; a++) {
			b[a] = (int) Math.floor(p[a]);
			step[a] = d[a] > 0 ? 1 : -1;
			delta[a] = d[a] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0D / d[a]);
			next[a] = d[a] == 0 ? Double.POSITIVE_INFINITY : (d[a] > 0 ? b[a] + 1 - p[a] : p[a] - b[a]) * delta[a];
		}
		EnumFacing[][] entered = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
		while (true) {
			int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
			double t = next[a];
			if (t > 1) return null;
			b[a] += step[a];
			next[a] += delta[a];
			BlockPos pos = new BlockPos(b[0], b[1], b[2]);
			if (!func_175623_d(pos)) return new MovingObjectPosition(new Vec3(p[0] + d[0] * t, p[1] + d[1] * t, p[2] + d[2] * t), entered[a][step[a] > 0 ? 0 : 1], pos);
		}
	}

	public boolean func_72838_d(Entity entity) {
		return loadedEntityList.add(entity);
	}

	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
	}

	public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
	}
}
