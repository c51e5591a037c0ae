/*
 * Runs /rr as the test player on the host server and reads back the chat it gets. The tps test
 * adds a slow dimension 1 and compares the tick times reported per dimension and overall, both for
 * all dimensions and for one. Other tests check the usage reply and that creload reads a changed
 * config file, reporting a bad value; the original file is then restored.
 */
package router.reborn.util;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.cfg;

/** J16: /rr as a player runs it on the server. */
public class CommandTest extends HostTest {

	/**
	 * The player's own chat list is returned, not a copy, so the next call clears lines already
	 * returned.
	 */
	private List<IChatComponent> rr(String line) {
		player.chat.clear();
		host.server.executeCommand(player, line);
		return player.chat;
	}

	/**
	 * The second format argument is the tick time; commas are turned into dots so that text like
	 * "5,12" parses as 5.12.
	 */
	private static double ms(IChatComponent line) {
		return Double.parseDouble(((ChatComponentTranslation) line).func_150271_j()[1].toString().replace(',', '.'));
	}

	/** A dimension 1 that takes 5 ms a tick. */
	@Test
	public void tpsPerDimensionAndOverallFromTickTimes() {
		host.server.addWorld(new World(1, false) {
			public void tick() {
				super.tick();
				try {
					// Sleeping 5 ms each tick makes dimension 1 slower than dimension 0.
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		});
		host.tick(20);
		List<IChatComponent> lines = rr("/rr tps");
		// There is one line per dimension plus one overall line, in the order checked below.
		assertEquals(3, lines.size());
		String[] names = { "Dim 0", "Dim 1", "Overall" };
		for (int i = 0; i < 3; i++) {
			assertEquals("commands.forge.tps.summary", ((ChatComponentTranslation) lines.get(i)).func_150268_i());
			assertEquals(names[i], ((ChatComponentTranslation) lines.get(i)).func_150271_j()[0]);
		}
		double dim0 = ms(lines.get(0));
		assertTrue(ms(lines.get(1)) > dim0);
		// The overall time must not be below dimension 1's time.
		assertTrue(ms(lines.get(2)) >= ms(lines.get(1)));

		lines = rr("/rr tps 1");
		assertEquals(1, lines.size());
		assertEquals("Dim 1", ((ChatComponentTranslation) lines.get(0)).func_150271_j()[0]);
		assertTrue(ms(lines.get(0)) > dim0);
	}

	@Test
	public void noArgumentHelpOrUnknownWordGiveUsage() {
		for (String line : new String[] { "/rr", "/rr help", "/rr foo" }) {
			List<IChatComponent> lines = rr(line);
			assertEquals(line, 1, lines.size());
			assertEquals(line, StatCollector.func_74838_a("routerreborn:commands.rr.usage"), lines.get(0).func_150260_c());
		}
	}

	@Test
	public void creloadRereadsConfigAndReportsErrors() throws Exception {
		// The raw bytes are kept so that the finally block can write the file back and reload it
		// for later tests.
		byte[] saved = Files.readAllBytes(RouterReborn.pr.toPath());
		try {
			// ISO-8859-1 maps every byte to one char and back, so the rest of the file is
			// unchanged; (?m) makes ^ and $ match at each line.
			String text = new String(saved, "ISO-8859-1").replaceAll("(?m)^tickrate=.*$", "tickrate=7");
			Files.write(RouterReborn.pr.toPath(), text.getBytes("ISO-8859-1"));
			List<IChatComponent> lines = rr("/rr creload");
			assertEquals("Config Reloaded!", lines.get(lines.size() - 1).func_150260_c());
			assertEquals(7, cfg.tickrate);

			Files.write(RouterReborn.pr.toPath(), text.replace("tickrate=7", "tickrate=seven").getBytes("ISO-8859-1"));
			lines = rr("/rr creload");
			// A non-number gives an error that quotes the bad value.
			assertTrue(lines.get(lines.size() - 1).func_150260_c(), lines.get(lines.size() - 1).func_150260_c().contains("\"seven\""));
		} finally {
			Files.write(RouterReborn.pr.toPath(), saved);
			RouterReborn.readConfig(RouterReborn.pr);
		}
	}
}
