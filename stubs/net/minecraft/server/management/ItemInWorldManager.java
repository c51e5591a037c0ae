// Stand-in for Minecraft's ItemInWorldManager: a server player's clicks on blocks and uses of items, firing Forge's block events.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;

public class ItemInWorldManager {
	private final EntityPlayerMP player;

	public ItemInWorldManager(EntityPlayerMP player) {
		this.player = player;
	}

	/** Host: right click on a block face with the stack (may be null). */
	public boolean activateBlockOrUseItem(World world, ItemStack stack, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		if (stack != null && stack.func_77973_b().onItemUseFirst(stack, player, world, pos, side, hitX, hitY, hitZ)) {
			clearIfEmpty(stack);
			return true;
		}
		if (!player.func_70093_af() || stack == null || stack.func_77973_b().doesSneakBypassUse(world, pos, player)) {
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c().func_180639_a(world, pos, state, player, side, hitX, hitY, hitZ)) return true;
		}
		if (stack == null) return false;
		// Only the clicked block and its face neighbour are compared afterwards; Forge captures
		// every block the item sets and posts MultiPlaceEvent when several change.
		BlockPos[] places = {pos, pos.func_177972_a(side)};
		BlockSnapshot[] before = new BlockSnapshot[2];
		for (int i = 0; i < 2; i++) before[i] = snapshot(world, places[i]);
		int size = stack.field_77994_a;
		boolean used = stack.func_77973_b().func_180614_a(stack, player, world, pos, side, hitX, hitY, hitZ);
		for (int i = 0; i < 2; i++) {
			IBlockState now = world.func_180495_p(places[i]);
			if (same(before[i].state, now)) continue;
			if (MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(before[i], now))) {
				// A cancelled place restores only the block state and stack size here; Forge's
				// snapshot restore also writes back the saved tile entity data.
				world.func_180501_a(places[i], before[i].state, 3);
				stack.field_77994_a = size;
			}
		}
		clearIfEmpty(stack);
		return used;
	}

	/** Host: right click in the air with the stack. */
	public boolean tryUseItem(World world, ItemStack stack) {
		int size = stack.field_77994_a;
		ItemStack result = stack.func_77973_b().func_77659_a(stack, world, player);
		if (result == stack && result.field_77994_a == size) return false;
		InventoryPlayer inv = player.field_71071_by;
		inv.field_70462_a[inv.field_70461_c] = result.field_77994_a <= 0 ? null : result;
		return true;
	}

	/** Host: left click on a block. */
	public void onBlockClicked(BlockPos pos, EnumFacing side) {
		World world = player.field_70170_p;
		world.func_180495_p(pos).func_177230_c().func_149699_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player);
	}

	/** Host: the player breaks the block; false if the break was refused. */
	public boolean tryHarvestBlock(BlockPos pos) {
		World world = player.field_70170_p;
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		TileEntity tile = world.func_175625_s(pos);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) return false;
		ItemStack held = player.func_71045_bC();
		if (held != null && held.func_77973_b().onBlockStartBreak(held, pos, player)) return false;
		int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
		int meta = block.func_176201_c(state);
		// Game mode and canHarvestBlock are never consulted and no experience drops here;
		// Minecraft skips drops in creative and for blocks the player cannot harvest.
		block.func_149681_a(world, x, y, z, meta, player);
		boolean removed = world.func_175698_g(pos);
		if (removed) block.func_149664_b(world, x, y, z, meta);
		if (held != null) {
			held.func_77973_b().func_179218_a(held, world, block, pos, player);
			clearIfEmpty(held);
		}
		if (removed) block.func_180657_a(world, player, pos, state, tile);
		return removed;
	}

	private void clearIfEmpty(ItemStack stack) {
		InventoryPlayer inv = player.field_71071_by;
		if (stack.field_77994_a <= 0 && inv.field_70462_a[inv.field_70461_c] == stack) inv.field_70462_a[inv.field_70461_c] = null;
	}

	private static BlockSnapshot snapshot(World world, BlockPos pos) {
		TileEntity tile = world.func_175625_s(pos);
		NBTTagCompound nbt = null;
		if (tile != null) {
			nbt = new NBTTagCompound();
			tile.func_145841_b(nbt);
		}
		return new BlockSnapshot(world, pos, world.func_180495_p(pos), nbt);
	}

	private static boolean same(IBlockState a, IBlockState b) {
		if (a == b) return true;
		if (a == null || b == null || a.func_177230_c() != b.func_177230_c()) return false;
		return a.func_177230_c().func_176201_c(a) == b.func_177230_c().func_176201_c(b);
	}
}
