/*
 * Uses upgrade and camouflage items on router blocks through right-clicks and reads the chat
 * messages they send. lastChat() returns the newest chat line, which each step compares with what
 * the item reported. The camouflage test loads a block from the world, applies it to a router and
 * a cable, checks the client copy and a save-and-load round trip, then clears it.
 */
package router.reborn.item;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import router.reborn.HostTest;
import router.reborn.RouterReborn;
import router.reborn.tileentity.ICammo;
import router.reborn.tileentity.routerTile;

public class UpgradeItemsTest extends HostTest {
	private final BlockPos at = new BlockPos(0, 64, 0);

	private String lastChat() {
		// Reads the newest line; it throws if no chat has been sent yet.
		return player.chat.get(player.chat.size() - 1).func_150260_c();
	}

	@Test
	public void eachUpgradeInstallsOnce() {
		Item[] items = {RouterReborn.itmBWT, RouterReborn.itmTH, RouterReborn.itmSPD, RouterReborn.itmITF, RouterReborn.itmMCH, RouterReborn.itmEJ};
		String[] names = {"Bandwidth", "Thorough", "Speed", "Item filter", "Machine filter", "Autoeject"};
		routerTile router = place(at, RouterReborn.Router);
		// The player sneaks while using the upgrade items on the router.
		player.sneaking = true;
		for (int i = 0; i < items.length; i++) {
			ItemStack stack = new ItemStack(items[i], 2);
			// A stack of two shows whether installing takes exactly one item.
			assertTrue(rightClick(at, EnumFacing.UP, stack));
			assertEquals(1, stack.field_77994_a);
			assertEquals(names[i] + " upgrade installed.", lastChat());
			// A second install is refused with a message and leaves the one remaining item.
			assertTrue(rightClick(at, EnumFacing.UP, stack));
			assertEquals(1, stack.field_77994_a);
			assertTrue(lastChat(), lastChat().startsWith("This router already has a"));
			// The item's display name begins with the same word as the chat name, such as Item in
			// Item filter.
			assertEquals(names[i].split(" ")[0], stack.func_82833_r().split(" ")[0]);
		}
		// The Speed item sets upgNoDelay.
		assertTrue(router.upgBandwidth && router.upgThorow && router.upgNoDelay && router.upgItemFilter && router.upgMachineFilter && router.upgEject);
	}

	@Test
	public void camouflageLoadApplySaveClear() {
		ItemStack cam = new ItemStack(RouterReborn.itmCamouflage);
		place(at.func_177972_a(EnumFacing.DOWN), Blocks.field_150486_ae);
		rightClick(at.func_177972_a(EnumFacing.DOWN), EnumFacing.UP, cam);
		// A chest below is refused as a camouflage source.
		assertTrue(lastChat().endsWith("Not a valid block!"));
		place(at.func_177972_a(EnumFacing.DOWN), Blocks.field_150348_b);
		rightClick(at.func_177972_a(EnumFacing.DOWN), EnumFacing.UP, cam);
		String stone = new ItemStack(Blocks.field_150348_b).func_82833_r();
		assertEquals("Loaded: §a" + stone, lastChat());
		List<String> tip = new ArrayList<String>();
		cam.func_77973_b().func_77624_a(cam, player, tip, false);
		assertTrue(tip.contains("Block Loaded: §a" + stone));

		// Sneaking right-clicks apply camouflage to the router at `at` and then to a cable east of
		// it.
		player.sneaking = true;
		for (BlockPos pos : new BlockPos[]{at, at.func_177972_a(EnumFacing.EAST)}) {
			place(pos, pos == at ? RouterReborn.Router : RouterReborn.RouterCable);
			rightClick(pos, EnumFacing.UP, cam);
			ICammo tile = (ICammo) world.func_175625_s(pos);
			assertSame(Item.func_150898_a(Blocks.field_150348_b), tile.getCammo().func_77973_b());
			// The client tile at the same position must receive the camouflage too.
			assertNotNull(((ICammo) host.client.func_175625_s(pos)).getCammo());
			NBTTagCompound saved = new NBTTagCompound();
			((TileEntity) tile).func_145841_b(saved);
			// Saving and loading the tile gives back a stack with the stone's display name.
			assertEquals(stone, ((ICammo) TileEntity.createAndLoadEntity(saved)).getCammo().func_82833_r());
			// A second sneaking click with the loaded item clears the camouflage on both server
			// and client.
			rightClick(pos, EnumFacing.UP, cam);
			assertNull(tile.getCammo());
			assertNull(((ICammo) host.client.func_175625_s(pos)).getCammo());
		}
	}
}
