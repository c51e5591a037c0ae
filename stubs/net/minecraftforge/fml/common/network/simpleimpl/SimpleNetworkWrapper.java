// Stand-in for FML's SimpleNetworkWrapper: a message channel; sends go through bytes to the handler registered for the receiving side at once.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	private final String name;
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<Class<? extends IMessage>, Integer>();
	private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new HashMap<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
		for (Side side : Side.values()) handlers.put(side, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side) {
		types.put(discriminator, messageType);
		discriminators.put(messageType, discriminator);
		try {
			handlers.get(side).put(messageType, (IMessageHandler<IMessage, IMessage>) handlerClass.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		if (player.field_71135_a.clientPlayer() == null) return;
		// The message is delivered at once on the calling thread, while FML sends it over the
		// network and runs the handler later on a network thread.
		IMessage reply = deliver(message, new MessageContext(null, Side.CLIENT));
		if (reply != null) sendToServer(reply);
	}

	public void sendToServer(IMessage message) {
		// The message is handled as if the first player with a client sent it, while FML sends it
		// over the local client's own connection.
		for (EntityPlayerMP player : MinecraftServer.func_71276_C().players) {
			if (player.field_71135_a.clientPlayer() == null) continue;
			IMessage reply = deliver(message, new MessageContext(player.field_71135_a, Side.SERVER));
			if (reply != null) sendTo(reply, player);
			return;
		}
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
		for (EntityPlayerMP player : MinecraftServer.func_71276_C().players) {
			double dx = player.field_70165_t - point.x, dy = player.field_70163_u - point.y, dz = player.field_70161_v - point.z;
			if (player.field_70170_p.field_73011_w.func_177502_q() == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) {
				sendTo(message, player);
			}
		}
	}

	private IMessage deliver(IMessage message, MessageContext ctx) {
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminators.get(message.getClass()));
		message.toBytes(buf);
		Class<? extends IMessage> type = types.get((int) buf.readByte());
		IMessageHandler<IMessage, IMessage> handler = handlers.get(ctx.side).get(type);
		if (handler == null) throw new IllegalStateException("no " + ctx.side + " handler for " + type.getName() + " on channel " + name);
		try {
			IMessage received = type.getDeclaredConstructor().newInstance();
			received.fromBytes(buf);
			return handler.onMessage(received, ctx);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
