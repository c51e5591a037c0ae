package router.reborn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import router.reborn.gui.router.GuiRouter;
import router.reborn.gui.server.ContainerRouter;
import router.reborn.tileentity.TileEntityBarrel;
import router.reborn.tileentity.TileEntityInventoryCable;
import router.reborn.tileentity.routerTile;

/** J1: the mod as Forge starts it registers what its fields name and answers a player. */
public class StartTest extends HostTest {

	@Test
	public void startRegistersBlocksItemsTilesGuiAndCommand() {
		assertTrue(RouterReborn.pr.isFile());
		for (Block b : new Block[] { RouterReborn.Router, RouterReborn.RouterOld, RouterReborn.RouterCable, RouterReborn.barrel }) {
			assertEquals(b, Block.func_149729_e(Block.func_149682_b(b)));
			assertNotNull(Item.func_150898_a(b));
		}
		for (Item i : new Item[] { RouterReborn.itemRouterBlock, RouterReborn.itemToolWrench, RouterReborn.itemPickaxe, RouterReborn.itmBWT,
				RouterReborn.itmTH, RouterReborn.itmSPD, RouterReborn.itmITF, RouterReborn.itmMCH, RouterReborn.itmEJ,
				RouterReborn.itmCamouflage, RouterReborn.itemPortableCrafting }) {
			assertEquals(i, Item.func_150899_d(Item.func_150891_b(i)));
		}
		assertTrue(host.server.commands.containsKey("rr"));

		Block[] blocks = { RouterReborn.Router, RouterReborn.RouterCable, RouterReborn.barrel };
		Class<?>[] tiles = { routerTile.class, TileEntityInventoryCable.class, TileEntityBarrel.class };
		for (int k = 0; k < blocks.length; k++) {
			TileEntity tile = place(new BlockPos(k, 64, 0), blocks[k]);
			NBTTagCompound nbt = new NBTTagCompound();
			tile.func_145841_b(nbt);
			assertEquals(tiles[k], TileEntity.createAndLoadEntity(nbt).getClass());
		}

		BlockPos at = new BlockPos(0, 64, 0);
		rightClick(at, EnumFacing.UP, null);
		assertTrue(player.field_71070_bA instanceof ContainerRouter);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiRouter);
		assertTrue(RouterReborn.routers.contains(world.func_175625_s(at)));
	}
}
