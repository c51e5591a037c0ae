/*
 * Carries one colon-separated string. toBytes writes its UTF-8 bytes with no length prefix, and
 * fromBytes reads every readable byte that is left, so each message holds exactly one string. The
 * server handler finds the router in the sending player's world and applies one numbered command
 * to it. For commands that change which machines count, it rescans the inventories, and then it
 * marks the tile changed. The client subclass reuses this encoding.
 */
package router.reborn;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import router.reborn.tileentity.routerTile;

/**
 * Router setting change sent by the GUI to the server as "x:y:z:command:value".
 */
public class RouterNetPackage implements IMessage {
	/**
	 * Package-private so the client subclass's handler can read the decoded text.
	 */
	String text;

	public RouterNetPackage() {
	}

	public RouterNetPackage(String text) {
		this.text = text;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBytes(text.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		text = buf.toString(StandardCharsets.UTF_8);
	}

	public static class Handler implements IMessageHandler<RouterNetPackage, IMessage> {
		@Override
		public IMessage onMessage(RouterNetPackage message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			World world = player.field_70170_p;
			// The limit of 5 keeps any colons inside the value. A machine filter such as "a:b"
			// therefore arrives whole in p[4], instead of being cut to "a".
			String[] p = message.text.split(":", 5);
			BlockPos pos = new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
			TileEntity te = world.func_175625_s(pos);
			if (!(te instanceof routerTile)) return null;
			routerTile tr = (routerTile) te;
			int cmd = Integer.parseInt(p[3]);
			switch (cmd) {
			// Only the mode goes through a setter; every other command writes the tile's fields
			// directly.
			case 1: tr.setMode(p[4].equals("1") ? routerTile.IOMODE.EXTRACT : routerTile.IOMODE.OUTPUT); break;
			// Commands 3 and 4 each also switch the slot mode, so whichever of slot number or side
			// was sent last decides.
			case 3: tr.useSlot = Integer.parseInt(p[4]); tr.sMode = routerTile.slotmode.numbered; break;
			case 4: tr.useSide = tr.lookup[Integer.parseInt(p[4])]; tr.sMode = routerTile.slotmode.sided; break;
			case 5: tr.filterMachine = p[4]; break;
			case 7: tr.ejectSide = tr.lookup[Integer.parseInt(p[4])]; break;
			case 8: removeUpgrade(tr, world, pos, Integer.parseInt(p[4])); break;
			case 9: tr.redstoneType = Integer.parseInt(p[4]); break;
			case 10: tr.itemBlacklist = p[4].equals("1"); break;
			case 11: tr.machineBlackList = p[4].equals("1"); break;
			case 12: tr.visitNear = p[4].equals("1"); break;
			case 13: tr.ignoreMetadata = p[4].equals("1"); break;
			// Unknown commands, among them 2 and 6, return here before the rescan and before the
			// tile is marked changed.
			default: return null;
			}
			// the machine filter settings and upgrades decide which inventories the scan takes
			if (cmd == 5 || cmd == 8 || cmd == 11 || cmd == 12) tr.invList = tr.scanForInv(false);
			// Marks the tile changed so the world saves the new settings.
			tr.func_70296_d();
			return null;
		}

		/**
		 * Clears one upgrade flag. Only when that flag was set does it drop the matching item, so
		 * repeating the request drops nothing more. Numbers 2 to 7 are mapped; any other number
		 * does nothing.
		 */
		private static void removeUpgrade(routerTile tr, World world, BlockPos pos, int upgrade) {
			Item item = null;
			switch (upgrade) {
			case 2: if (tr.upgMachineFilter) item = RouterReborn.itmMCH; tr.upgMachineFilter = false; break;
			case 3: if (tr.upgBandwidth) item = RouterReborn.itmBWT; tr.upgBandwidth = false; break;
			case 4: if (tr.upgNoDelay) item = RouterReborn.itmSPD; tr.upgNoDelay = false; break;
			case 5: if (tr.upgThorow) item = RouterReborn.itmTH; tr.upgThorow = false; break;
			case 6: if (tr.upgItemFilter) item = RouterReborn.itmITF; tr.upgItemFilter = false; break;
			case 7: if (tr.upgEject) item = RouterReborn.itmEJ; tr.upgEject = false; break;
			}
			if (item != null) {
				// The item spawns at the block's integer coordinates, which is its lower corner
				// rather than its centre.
				world.func_72838_d(new EntityItem(world, (double) pos.func_177958_n(), (double) pos.func_177956_o(), (double) pos.func_177952_p(), new ItemStack(item)));
			}
		}
	}
}
