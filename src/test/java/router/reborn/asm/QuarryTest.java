/*
 * Tests the ender quarry transformer and the RR quarry. The first two tests write a
 * routerreborn.cfg into a new temporary game directory and pass it to RouterRebornLoadingPlugin as
 * mcLocation. They then load the ender quarry class through LaunchClassLoader and read its static
 * fields by reflection. The third test places the mod's rrquarry beside a plain BuildCraft quarry
 * and compares their progress after three ticks.
 */
package router.reborn.asm;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import buildcraft.factory.BlockQuarry;
import buildcraft.factory.TileQuarry;
import net.minecraft.block.Block;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.BlockPos;

import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.block.BlockRRQuarry;
import router.reborn.tileentity.TileRRQuarry;

/** J17 the ender quarry transformer, J18 the RR quarry. */
public class QuarryTest extends HostTest {
	private static final String QUARRY = "com.rwtema.extrautils.tileentity.enderquarry.TileEntityEnderQuarry";

	@After
	public void restoreConfig() throws IOException {
		// Re-reads the mod's own config file after every test, so values written by loadQuarryWith
		// don't carry into later tests.
		RouterReborn.readConfig(RouterReborn.pr);
	}

	private Class<?> loadQuarryWith(String config) throws Exception {
		// Each call gets its own directory, so one test's config file never reaches another test.
		File mc = Files.createTempDirectory("mc").toFile();
		new File(mc, "config").mkdirs();
		try (Writer w = new FileWriter(new File(mc, "config/routerreborn.cfg"))) {
			w.write(config);
		}
		new RouterRebornLoadingPlugin().injectData(Collections.<String, Object>singletonMap("mcLocation", mc));
		return LaunchClassLoader.loadClass(QUARRY);
	}

	@Test
	public void enderQuarryMultipliersFromConfig() throws Exception {
		Class<?> c = loadQuarryWith("enableEnderQuarryASM=true\nenderHole=2.5\nenderSilkTouch=3\nenderFortune1=4\nenderFortune2=5\n"
				+ "enderFortune3=6\nenderSpeed1=7\nenderSpeed2=8\nenderSpeed3=9\nenderPump=10\n");
		// With the option on, slot 0 stays 1 and slots 1 to 9 take the nine configured values in
		// the order written (enderHole 2.5 in slot 1 through enderPump 10 in slot 9); slots 10 to
		// 15 stay 0.
		assertArrayEquals(new double[] { 1, 2.5, 3, 4, 5, 6, 7, 8, 9, 10, 0, 0, 0, 0, 0, 0 }, (double[]) c.getField("powerMultipliers").get(null), 0);
		assertNotNull(c.getField("rand").get(null));
		assertEquals(1800, c.getField("baseDrain").get(null));
		assertEquals(200F, c.getField("hardnessDrain").get(null));
	}

	@Test
	public void enderQuarryUntouchedWhenOff() throws Exception {
		Class<?> c = loadQuarryWith("enableEnderQuarryASM=false\nenderHole=2.5\nenderPump=10\n");
		// With the option off, the written enderHole and enderPump values are ignored and slots 0
		// to 9 all stay 1.
		assertArrayEquals(new double[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0 }, (double[]) c.getField("powerMultipliers").get(null), 0);
	}

	@Test
	public void rrQuarryTwoStepsATickTenfoldHead() {
		Block rr = null;
		// Scans block ids from 1 up to the first empty id; if several blocks are named rrquarry,
		// the last one found is kept.
		for (int id = 1; Block.func_149729_e(id) != null; id++) {
			if ("rrquarry".equals(Block.func_149729_e(id).registryName)) rr = Block.func_149729_e(id);
		}
		assertTrue(rr instanceof BlockRRQuarry);
		TileQuarry fast = place(new BlockPos(0, 64, 0), rr);
		TileQuarry plain = place(new BlockPos(5, 64, 0), new BlockQuarry());
		assertTrue(fast instanceof TileRRQuarry);
		host.tick(3);
		assertEquals(3, plain.steps);
		assertEquals(6, fast.steps);
		// After three ticks the plain quarry has 3 steps and the fast one 6, and the fast head's
		// travel per step must be ten times the plain one's, within 1e-9.
		assertEquals(10 * plain.headPos / plain.steps, fast.headPos / fast.steps, 1e-9);
	}
}
