/*
 * Checks what mod startup must register: a config file at RouterReborn.pr, an item for each of the
 * four blocks (ItemBarrel for the barrel), a positive id for each listed item, and the "rr" server
 * command.
 */
package router.reborn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;

import router.reborn.item.ItemBarrel;

/** J1: the mod as Forge starts it. */
public class StartTest extends HostTest {

	@Test
	public void startRegistersBlocksItemsTilesAndCommand() {
		assertTrue(RouterReborn.pr.isFile());
		// The final loop places these blocks one per x along y=64, in this order, and writes each
		// tile into a fresh compound.
		Block[] blocks = { RouterReborn.Router, RouterReborn.RouterOld, RouterReborn.RouterCable, RouterReborn.barrel };
		for (Block b : blocks) assertNotNull(Item.func_150898_a(b));
		assertTrue(Item.func_150898_a(RouterReborn.barrel) instanceof ItemBarrel);
		for (Item i : new Item[] { RouterReborn.itemRouterBlock, RouterReborn.itemToolWrench, RouterReborn.itemPickaxe, RouterReborn.itmBWT,
				RouterReborn.itmTH, RouterReborn.itmSPD, RouterReborn.itmITF, RouterReborn.itmMCH, RouterReborn.itmEJ,
				RouterReborn.itmCamouflage, RouterReborn.itemPortableCrafting }) {
			assertTrue(Item.func_150891_b(i) > 0);
		}
		assertTrue(host.server.commands.containsKey("rr"));
		// a tile whose class is not registered can't be saved
		for (int k = 0; k < blocks.length; k++) ((TileEntity) place(new BlockPos(k, 64, 0), blocks[k])).func_145841_b(new NBTTagCompound());
	}
}
