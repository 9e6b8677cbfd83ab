// Stand-in for Forge 1.12.2: a message channel, run as an in-memory loopback between the server and the one client
// of this process (the player given to NetworkRegistry.INSTANCE.connectClient). Sending writes the message's
// discriminator byte and toBytes into a fresh buffer, then the receiving side makes a new instance of the message
// class, reads it with fromBytes and calls the handler registered for that side, at once, with the effective side
// set to the receiving side. A handler's non-null reply goes back the other way.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<? extends IMessage, ? extends IMessage>>> handlers =
            new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<>());
        handlers.put(Side.SERVER, new HashMap<>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        registerMessage(instantiate(messageHandler), requestMessageType, discriminator, side);
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        if (discriminator < 0 || discriminator > 255) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " is outside 0..255");
        }
        Class<? extends IMessage> known = types.get(discriminator);
        if (known != null && known != requestMessageType) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " is already used by " + known.getName());
        }
        Integer knownId = discriminators.get(requestMessageType);
        if (knownId != null && knownId != discriminator) {
            throw new IllegalArgumentException(requestMessageType.getName() + " is already registered as " + knownId);
        }
        types.put(discriminator, requestMessageType);
        discriminators.put(requestMessageType, discriminator);
        @SuppressWarnings("unchecked")
        IMessageHandler<? extends IMessage, ? extends IMessage> h = (IMessageHandler<? extends IMessage, ? extends IMessage>) messageHandler;
        handlers.get(side).put(requestMessageType, h);
    }

    /** Sends to the server as the connected client's player; fails when no client is connected. */
    public void sendToServer(IMessage message) {
        EntityPlayerMP player = NetworkRegistry.INSTANCE.getClientPlayer();
        if (player == null) throw new IllegalStateException("No client is connected");
        deliver(message, Side.SERVER, player);
    }

    /** Sends to the client of the given player; only the connected client of this process receives anything. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player != null && player == NetworkRegistry.INSTANCE.getClientPlayer()) {
            deliver(message, Side.CLIENT, player);
        } else {
            encode(message).release();
        }
    }

    /** Sends to every client; only the connected client of this process receives anything. */
    public void sendToAll(IMessage message) {
        sendTo(message, NetworkRegistry.INSTANCE.getClientPlayer());
    }

    private ByteBuf encode(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException(message.getClass().getName() + " is not registered on channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        return buf;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, Side receiver, EntityPlayerMP player) {
        ByteBuf buf = encode(message);
        IMessage received;
        try {
            Class<? extends IMessage> type = types.get((int) buf.readUnsignedByte());
            received = instantiate(type);
            received.fromBytes(buf);
        } finally {
            buf.release();
        }
        IMessageHandler handler = handlers.get(receiver).get(received.getClass());
        if (handler == null) return;
        MessageContext ctx = new MessageContext(receiver == Side.SERVER ? player.field_71135_a : null, receiver);
        IMessage[] reply = new IMessage[1];
        IMessage toHandle = received;
        FMLCommonHandler.instance().runAsSide(receiver, () -> reply[0] = handler.onMessage(toHandle, ctx));
        if (reply[0] != null && discriminators.containsKey(reply[0].getClass())) {
            deliver(reply[0], receiver == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
        }
    }

    private static <T> T instantiate(Class<? extends T> type) {
        try {
            Constructor<? extends T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot instantiate " + type.getName(), e);
        }
    }
}
