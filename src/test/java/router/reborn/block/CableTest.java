/*
 * Tests the router cable using a host with server and client worlds. It covers moving items from a
 * router at the origin through cables to a chest, and covers added as multipart face microblocks
 * that turn a cable into a BlockMultipartCable part. It also covers client rendering and the
 * selection highlight, wrench removal, and the client's periodic refresh of side types. The helper
 * look sets the client's hit result and posts a DrawBlockHighlightEvent, which is how these tests
 * drive selection.
 */
package router.reborn.block;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import codechicken.microblock.FaceMicroblock;
import codechicken.multipart.TileMultipart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.model.RouterCableModel;
import router.reborn.tileentity.IInventoryCable.invType;
import router.reborn.tileentity.TileEntityInventoryCable;
import router.reborn.tileentity.routerTile;
import router.reborn.tileentity.render.InventoryCableRenderer;

public class CableTest extends HostTest {
	private final BlockPos at = new BlockPos(0, 64, 0), east = new BlockPos(1, 64, 0), up = new BlockPos(0, 65, 0);

	/** Cables at x=1..3, a chest at x=4, a cover in a face slot of the cable at coverX (0: none): the chest's items. */
	private int reachThroughCables(int coverX, int slot) {
		// The router at x=0 starts with 10 cobble. The helper returns what the chest at x=4 holds
		// after 200 ticks, and slot picks the cover's face.
		for (int x = 1; x <= 3; x++) place(new BlockPos(x, 64, 0), RouterReborn.RouterCable);
		IInventory chest = place(new BlockPos(4, 64, 0), Blocks.field_150486_ae);
		if (coverX > 0) assertTrue(TileMultipart.addPart(world, new BlockPos(coverX, 64, 0), new FaceMicroblock(), slot));
		routerTile router = place(at, RouterReborn.Router);
		router.func_70299_a(0, cobble(10));
		host.tick(200);
		return count(chest);
	}

	@Test
	public void routerFillsChestThroughThreeCables() {
		assertTrue(place(east, RouterReborn.RouterCable) instanceof TileEntityInventoryCable);
		// The cable placed at east (x=1) is placed again by the helper, and all 10 items still
		// arrive.
		assertEquals(10, reachThroughCables(0, 0));
	}

	@Test
	public void coveredCableBecomesPartThatCarries() {
		BlockPos second = new BlockPos(2, 64, 0);
		TileEntityInventoryCable cable = place(second, RouterReborn.RouterCable);
		// A cover in face slot 1 of the middle cable still passes all 10 items. The resulting part
		// returns the same render-side object as the original tile.
		assertEquals(10, reachThroughCables(2, 1));
		BlockMultipartCable part = cableUtil.GetCableTileFromMultipart((TileMultipart) world.func_175625_s(second));
		assertSame(cable.renderSide(), part.renderSide());
	}

	@Test
	public void coverOnFaceTowardsChestCutsIt() {
		// A cover in slot 5 of the last cable stops every item before the chest.
		assertEquals(0, reachThroughCables(3, 5));
	}

	/** Drawn and selected on the client; the wrench drops the cable; a click the part doesn't take uses the held block. */
	@Test
	public void sneakingWrenchTakesCablePart() throws ReflectiveOperationException {
		place(at, RouterReborn.RouterCable);
		assertTrue(TileMultipart.addPart(world, at, new FaceMicroblock(), 0));
		// Both the server and client players stand above the block at (0.5, 65, 0.5) with pitch
		// 90, so clicks and the highlight land on at.
		for (EntityPlayer p : new EntityPlayer[] { player, Minecraft.func_71410_x().field_71439_g }) {
			p.field_70165_t = 0.5;
			p.field_70163_u = 65;
			p.field_70161_v = 0.5;
			p.field_70125_A = 90;
		}
		TileMultipart client = (TileMultipart) host.client.func_175625_s(at);
		BlockMultipartCable part = cableUtil.GetCableTileFromMultipart(client);
		// The renderer's private model field is read by reflection, so the core's renderCount
		// shows that one render of the client multipart draws the core exactly once.
		Field model = InventoryCableRenderer.class.getDeclaredField("model");
		model.setAccessible(true);
		ModelRenderer core = ((RouterCableModel) model.get(part.render)).core;
		core.renderCount = 0;
		assertTrue(TileEntityRendererDispatcher.field_147556_a.renderTileEntity(client, 0F));
		assertEquals(1, core.renderCount);
		look(at);
		assertTrue(part.getSelectedRender());

		player.sneaking = true;
		// The sneaking wrench removes only the cable part: the cover stays in slot 0 and a single
		// cable item is dropped.
		assertTrue(rightClick(at, EnumFacing.UP, new ItemStack(new BarrelTest.Wrench())));
		TileMultipart tile = (TileMultipart) world.func_175625_s(at);
		assertNull(cableUtil.GetCableTileFromMultipart(tile));
		assertNotNull(tile.partMap(0));
		assertSame(Item.func_150898_a(RouterReborn.RouterCable), ((EntityItem) world.loadedEntityList.get(0)).func_92059_d().func_77973_b());
		player.sneaking = false;
		// Without sneaking, a click with cobble still returns true, since the part passes the
		// click on to the held block.
		assertTrue(rightClick(at, EnumFacing.UP, cobble(1)));
	}

	/** Every 20 ticks; a redraw only on a change. */
	@Test
	public void clientCableSidesFollowNeighbours() {
		place(at, RouterReborn.RouterCable);
		place(east, RouterReborn.RouterCable);
		place(up, Blocks.field_150486_ae);
		TileEntityInventoryCable cable = (TileEntityInventoryCable) host.client.func_175625_s(at);
		// After the first 20 ticks the client cable reports the neighbouring cable as NORMAL, the
		// chest above as CONNECTOR and the empty side as NONE, and it requests a redraw.
		host.tick(20);
		assertEquals(invType.NORMAL, cable.renderSide().West);
		assertEquals(invType.CONNECTOR, cable.renderSide().Top);
		assertEquals(invType.NONE, cable.renderSide().East);
		assertTrue(host.client.redraws.contains(at));

		host.client.redraws.clear();
		// A second period with no change requests no redraw.
		host.tick(20);
		assertFalse(host.client.redraws.contains(at));

		world.func_175698_g(east);
		// After the neighbour is removed, the old type lasts 19 ticks; the 20th tick changes it to
		// NONE and redraws.
		host.tick(19);
		assertEquals(invType.NORMAL, cable.renderSide().West);
		host.tick(1);
		assertEquals(invType.NONE, cable.renderSide().West);
		assertTrue(host.client.redraws.contains(at));
	}

	private void look(BlockPos pos) {
		Minecraft mc = Minecraft.func_71410_x();
		// With null the hit is a MISS at y 80; otherwise it is a block hit at the top centre of
		// pos.
		mc.field_71476_x = pos == null ? new MovingObjectPosition(MovingObjectPosition.MovingObjectType.MISS, new Vec3(0, 80, 0), EnumFacing.UP, null)
				: new MovingObjectPosition(new Vec3(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5), EnumFacing.UP, pos);
		MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(mc.field_71439_g, mc.field_71476_x));
	}

	@Test
	public void highlightMovesFromCableToCable() {
		place(at, RouterReborn.RouterCable);
		place(east, RouterReborn.RouterCable);
		TileEntityInventoryCable a = (TileEntityInventoryCable) host.client.func_175625_s(at);
		TileEntityInventoryCable b = (TileEntityInventoryCable) host.client.func_175625_s(east);
		// Only the cable being looked at is selected, looking away moves the selection, and a miss
		// clears it.
		look(at);
		assertTrue(a.getSelectedRender());
		look(east);
		assertFalse(a.getSelectedRender());
		assertTrue(b.getSelectedRender());
		look(null);
		assertFalse(b.getSelectedRender());
	}
}
