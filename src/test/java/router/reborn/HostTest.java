/*
 * Base class for the integration tests. Before each test it builds a new RunExample host and keeps
 * its server world and player. Subclasses place blocks through place, click with a held stack
 * through rightClick, and total an inventory with count. The cobble helper builds most of the
 * stacks the tests move around.
 */
package router.reborn;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;

import host.RunExample;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/** Fresh worlds of the example host for each test. */
public abstract class HostTest {
	protected RunExample host;
	protected World world;
	protected EntityPlayerMP player;

	private static File dir;

	@Before
	public void startHost() throws IOException {
		// dir is static, so the first test creates the temporary directory and every later test in
		// the same JVM reuses it.
		if (dir == null) dir = Files.createTempDirectory("routerreborn").toFile();
		host = new RunExample(dir);
		world = host.world;
		player = host.player;
		player.field_70163_u = 64; // where the tests build, so the containers opened stay usable
	}

	/**
	 * The cast is unchecked, so a wrong expected type only fails where the caller assigns the
	 * result.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends TileEntity> T place(BlockPos pos, Block block) {
		world.func_180501_a(pos, block.func_176223_P(), 3);
		return (T) world.func_175625_s(pos);
	}

	protected boolean rightClick(BlockPos pos, EnumFacing side, ItemStack held) {
		// The held stack goes into the selected hotbar slot first, so the item in hand is the same
		// object that is passed on; null empties the hand.
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = held;
		return player.field_71134_c.activateBlockOrUseItem(world, held, pos, side, 0.5F, 0.5F, 0.5F);
	}

	protected static ItemStack cobble(int n) {
		return new ItemStack(Blocks.field_150347_e, n);
	}

	protected static int count(IInventory inv) {
		int n = 0;
		// Sums stack sizes rather than slots: stacks of 10 and 5 give 15, and empty slots add
		// nothing.
		for (int s = 0; s < inv.func_70302_i_(); s++) if (inv.func_70301_a(s) != null) n += inv.func_70301_a(s).field_77994_a;
		return n;
	}
}
