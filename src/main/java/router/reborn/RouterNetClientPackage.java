/*
 * Applies router state sent by the server to the tile in the client's current world. The text is
 * split on every colon. The first three fields locate the tile, and the fourth picks which state
 * is overwritten. The bytes travel in the same form as in the parent class. A message for a
 * position with no router tile is dropped without a reply.
 */
package router.reborn;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import router.reborn.tileentity.routerTile;

/**
 * Router data sent to a client as "x:y:z:type:...": 1 settings, 2 machine names, 55 buffer item.
 */
public class RouterNetClientPackage extends RouterNetPackage {
	public RouterNetClientPackage() {
	}

	public RouterNetClientPackage(String text) {
		super(text);
	}

	public static class Handler implements IMessageHandler<RouterNetClientPackage, IMessage> {
		@Override
		public IMessage onMessage(RouterNetClientPackage message, MessageContext ctx) {
			String[] p = message.text.split(":");
			TileEntity te = Minecraft.func_71410_x().field_71441_e.func_175625_s(new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])));
			if (!(te instanceof routerTile)) return null;
			routerTile tr = (routerTile) te;
			// An unknown type falls through and leaves the tile unchanged. Type 1 reads fields 4
			// to 21, so a shorter text fails on the array index.
			switch (Integer.parseInt(p[3])) {
			case 1:
				tr.upgBandwidth = p[4].equals("1");
				tr.upgNoDelay = p[5].equals("1");
				tr.upgMachineFilter = p[6].equals("1");
				tr.filterMachine = p[7];
				// Field 8 is an index into the tile's lookup array, not a side value itself; field
				// 13 works the same way for ejectSide.
				tr.useSide = tr.lookup[Integer.parseInt(p[8])];
				tr.mode = p[9].equals("1") ? routerTile.IOMODE.EXTRACT : routerTile.IOMODE.OUTPUT;
				tr.useSlot = Integer.parseInt(p[10]);
				tr.upgItemFilter = p[11].equals("1");
				tr.upgThorow = p[12].equals("1");
				tr.ejectSide = tr.lookup[Integer.parseInt(p[13])];
				tr.upgEject = p[14].equals("1");
				tr.upgRedstone = p[15].equals("1");
				tr.redstoneType = Integer.parseInt(p[16]);
				tr.itemBlacklist = p[17].equals("1");
				tr.machineBlackList = p[18].equals("1");
				tr.visitNear = p[19].equals("1");
				tr.ignoreMetadata = p[20].equals("1");
				tr.sMode = p[21].equals("1") ? routerTile.slotmode.sided : routerTile.slotmode.numbered;
				break;
			case 2:
				tr.mcList.clear();
				// The list is rebuilt from field 4 onward. A text of just four fields leaves it
				// empty, and a name containing a colon arrives as two entries.
				for (int i = 4; i < p.length; i++) tr.mcList.add(p[i]);
				break;
			case 55:
				int id = Integer.parseInt(p[4]);
				// Field 4 is the item id, with 0 meaning an empty buffer. Count comes from field 6
				// and damage from field 5, so "…:55:4:0:10" yields a stack of 10 of item id 4 with
				// damage 0.
				tr.slots[0] = id == 0 ? null : new ItemStack(Item.func_150899_d(id), Integer.parseInt(p[6]), Integer.parseInt(p[5]));
				break;
			}
			return null;
		}
	}
}
