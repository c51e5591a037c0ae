/*
 * Server event handlers that pass block placements and breaks on to every routerTile in
 * RouterReborn.routers whose world has the same dimension id as the event. A break is passed on
 * only when the broken block's tile is an IInventory or the block is an inventoryCable. A
 * placement is passed on whatever was placed.
 */
package router.reborn.util;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import router.reborn.RouterReborn;
import router.reborn.block.inventoryCable;
import router.reborn.tileentity.routerTile;

public class ServerEvent {

	@SubscribeEvent
	public void BlockPlace(BlockEvent.PlaceEvent e) {

		e.blockSnapshot.getTileEntity();

		int dimID = e.blockSnapshot.dimId;
		
		for (routerTile r : RouterReborn.routers) {
			if (r.func_145831_w().field_73011_w.func_177502_q() == dimID) {
				r.BlockPlace(e);
			}

		}
	}

	@SubscribeEvent
	public void BlockBreak(BlockEvent.BreakEvent e) {
		TileEntity tile = e.world.func_175625_s(e.pos);
		// Breaks of other blocks never reach any router.
		if (tile instanceof IInventory || e.state.func_177230_c() instanceof inventoryCable) {
			int dimID = e.world.field_73011_w.func_177502_q();
			for (routerTile r : RouterReborn.routers) {
				if (r.func_145831_w().field_73011_w.func_177502_q() == dimID) {
					r.BlockBreak(e);
				}
			}
		}
	}
}
