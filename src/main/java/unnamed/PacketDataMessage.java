/*
 * Network message carrying a single PacketData, whose own write and read methods handle
 * serialisation. On the client, the handler passes the decoded payload to ClientPacketHandler as a
 * task on the client instance rather than on the network thread.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketDataMessage implements IMessage {

    private PacketData payload;

    /**
     * The networking layer creates messages with this constructor before calling fromBytes.
     */
    public PacketDataMessage() {}

    public PacketDataMessage(PacketData payload) {
        this.payload = payload;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // A message built with the no-arg constructor has a null payload here, so sending requires
        // the one-argument form.
        payload.write(buf);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        payload = new PacketData();
        payload.read(buf);
    }

    public PacketData getPayload() {
        return payload;
    }

    public static class Handler implements IMessageHandler<PacketDataMessage, IMessage> {

        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(final PacketDataMessage n, MessageContext context) {
            Minecraft.func_71410_x().func_152344_a(() -> ClientPacketHandler.handlePayload(n.getPayload()));
            // Returning null sends no reply message.
            return null;
        }
    }
}
