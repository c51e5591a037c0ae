/*
 * Checks client drawing and shipped resources through the host harness. draw renders the client
 * copy of a tile, then reads how often each ModelRenderer field of the model was drawn and resets
 * those counts. The router test counts frame parts and item draws, first with an empty buffer and
 * then with cobblestone in it. The cable test checks which arms are drawn. The resource test scans
 * the main sources for texture paths, renderer names and language keys, and checks that each one
 * loads or translates.
 */
package router.reborn.tileentity.render;

import static org.junit.Assert.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.tileentity.TileEntityInventoryCable;
import router.reborn.tileentity.routerTile;

/** J19: the client draws routers and cables; every resource the code names ships. */
public class RenderTest extends HostTest {
	private final BlockPos at = new BlockPos(0, 64, 0);

	/** How often each model part was drawn, by field name, for the client tile at pos. */
	private String draw(BlockPos pos, ModelBase model) throws IllegalAccessException {
		// The tile comes from the client world, so the tests tick the host first to let server
		// changes reach it; the assertion fails if the dispatcher reports that nothing was
		// rendered.
		TileEntity tile = host.client.func_175625_s(pos);
		assertTrue(TileEntityRendererDispatcher.field_147556_a.renderTileEntity(tile, 0));
		StringBuilder drawn = new StringBuilder();
		// getDeclaredFields sees only the model class's own fields, so parts declared in a
		// superclass are never counted.
		for (Field f : model.getClass().getDeclaredFields()) {
			if (f.getType() != ModelRenderer.class) continue;
			f.setAccessible(true);
			ModelRenderer part = (ModelRenderer) f.get(model);
			if (part.renderCount > 0) drawn.append(f.getName()).append(part.renderCount).append(' ');
			// Resetting here makes each draw call report only its own frame; the router test draws
			// the same model twice and relies on this.
			part.renderCount = 0;
		}
		// trim drops the trailing space, so a tile that draws no part gives "", as the old-router
		// check expects.
		return drawn.toString().trim();
	}

	@Test
	public void routerDrawsFrameAndSpinsItsBufferItem() throws IllegalAccessException {
		routerTile router = place(at, RouterReborn.Router);
		routerRender render = (routerRender) TileEntityRendererDispatcher.field_147556_a.renderers.get(routerTile.class);
		// Its renderCount is read before and after drawing to count how many times it drew in
		// between.
		Render items = Minecraft.func_71410_x().func_175598_ae().func_78713_a(null);
		// Each of the fourteen frame shapes is drawn exactly once per frame.
		String frame = "Shape11 Shape21 Shape31 Shape41 Shape51 Shape61 Shape71 Shape81 Shape91 Shape101 Shape111 Shape121 Shape131 Shape141";
		host.tick(1);
		int before = items.renderCount;
		assertEquals(frame, draw(at, render.router));
		// With an empty buffer the frame is drawn but nothing is added to the item count.
		assertEquals(before, items.renderCount);

		player.field_70163_u = 64;
		// This fills slot 0 of the server tile; the ten ticks let the client copy receive it
		// before it is read back.
		router.func_70299_a(0, cobble(5));
		host.tick(10);
		routerTile client = (routerTile) host.client.func_175625_s(at);
		assertEquals(Item.func_150898_a(Blocks.field_150347_e), client.func_70301_a(0).func_77973_b());
		int angle = client.rotation;
		host.tick(1);
		// Rotation advances 2 per tick and wraps at 360, so 358 becomes 0.
		assertEquals((angle + 2) % 360, client.rotation);
		assertEquals(frame, draw(at, render.router));
		// One frame with a buffered item adds exactly one item draw.
		assertEquals(before + 1, items.renderCount);
		// The depth reported by GL11 must be back to 0 once drawing ends.
		assertEquals(0, org.lwjgl.opengl.GL11.depth());

		BlockPos old = new BlockPos(3, 64, 0);
		place(old, RouterReborn.RouterOld);
		// A RouterOld tile draws none of the router model's parts.
		assertEquals("", draw(old, render.router));
	}

	@Test
	public void cableDrawsCoreAndAnArmPerConnectedSide() throws IllegalAccessException {
		place(at, RouterReborn.RouterCable);
		place(new BlockPos(1, 64, 0), RouterReborn.RouterCable);
		place(new BlockPos(0, 65, 0), Blocks.field_150486_ae);
		// Twenty ticks let the cables connect to the neighbouring cable and the block above, and
		// let that reach the client.
		host.tick(20);
		InventoryCableRenderer render = (InventoryCableRenderer) TileEntityRendererDispatcher.field_147556_a.renderers.get(TileEntityInventoryCable.class);
		assertEquals("core1 West1 Top1 connector11 connector21", draw(at, render.model));
	}

	@Test
	public void everyResourceTheCodeNamesLoads() throws IOException {
		Set<String> textures = new HashSet<String>(), models = new HashSet<String>(), keys = new HashSet<String>();
		// The texture pattern keeps only the path, so "routerreborn:textures/blocks/x.png" and
		// "textures/blocks/x.png" both add "textures/blocks/x.png". Keys must start with
		// "routerreborn:" or "msg.".
		Pattern texture = Pattern.compile("\"(?:routerreborn:)?(textures/[\\w/]+\\.png)\""), model = Pattern.compile("RegisterRenderer\\(\"(\\w+)\"\\)"),
				key = Pattern.compile("\"((?:routerreborn:|msg\\.)[\\w.:]+)\"");
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			// Casting the method reference to Iterable lets the stream be used in a for-each loop.
			for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				String code = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
				collect(texture.matcher(code), textures);
				collect(model.matcher(code), models);
				collect(key.matcher(code), keys);
			}
		}
		// Without this, a pattern that never matched would let the loops below pass on empty sets.
		assertFalse(textures.isEmpty() || models.isEmpty() || keys.isEmpty());
		for (String t : textures) Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("routerreborn", t));
		Map<Item, Map<Integer, ModelResourceLocation>> registered = Minecraft.func_71410_x().func_175599_af().func_175037_a().models;
		Set<String> names = new HashSet<String>();
		for (Map.Entry<Item, Map<Integer, ModelResourceLocation>> e : registered.entrySet()) {
			// The location of metadata 0 is split at the colon into a domain (m[0]) and a model
			// name (m[1]).
			String[] m = e.getValue().get(0).toString().split(":");
			names.add(m[1]);
			String json = new String(Files.readAllBytes(Paths.get("src/main/resources/assets", m[0], "models/item", m[1] + ".json")), StandardCharsets.UTF_8);
			// Only the first layer is checked: "layer0": "routerreborn:items/x" is bound as
			// routerreborn textures/items/x.png.
			Matcher layer = Pattern.compile("\"layer\\d+\": \"(\\w+):([\\w/]+)\"").matcher(json);
			assertTrue(json, layer.find());
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(layer.group(1), "textures/" + layer.group(2) + ".png"));
			String name = new ItemStack(e.getKey()).func_82833_r();
			// A display name still ending in ".name" is an untranslated key.
			assertFalse(name, name.endsWith(".name"));
		}
		// Each RegisterRenderer name must match a registered item model, and each registered model
		// must match a name.
		assertEquals(models, names);
		// Keys ending in ":" are prefixes, not full keys, so they are skipped; a translation equal
		// to its key means the key has no text.
		for (String k : keys) if (!k.endsWith(":")) assertNotEquals(k, k, StatCollector.func_74838_a(k));
	}

	/**
	 * Only group 1 is kept, and duplicates collapse in the set.
	 */
	private static void collect(Matcher m, Set<String> into) {
		while (m.find()) into.add(m.group(1));
	}
}
