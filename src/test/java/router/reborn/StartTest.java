package router.reborn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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

		// The router's first scan finds nothing; the player's chest placed later reaches it through
		// the registered event handler, and opening it brings settings and machine names to the client.
		BlockPos at = new BlockPos(0, 64, 5);
		routerTile router = place(at, RouterReborn.Router);
		host.tick(cfg.tickrate);
		assertTrue(router.invList.isEmpty());
		place(new BlockPos(0, 63, 6), Blocks.field_150348_b);
		rightClick(new BlockPos(0, 63, 6), EnumFacing.UP, new ItemStack(Blocks.field_150486_ae));
		host.tick(cfg.tickrate);
		assertEquals(1, router.invList.size());

		rightClick(at, EnumFacing.UP, null);
		assertTrue(player.field_71070_bA instanceof ContainerRouter);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiRouter);
		assertEquals(1, ((routerTile) host.client.func_175625_s(at)).mcList.size());
		assertTrue(RouterReborn.routers.contains(router));
	}
}
