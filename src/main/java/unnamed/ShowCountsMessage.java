/*
 * Carries one boolean to the client and stores it in PickaxeOverlay.showNewCounts. toBytes and
 * fromBytes move that single boolean. The nested handler copies it over and sends no reply.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ShowCountsMessage implements IMessage {

    public boolean enabled;

    /**
     * Forge's message system builds an instance through this no-argument constructor and then
     * fills it with fromBytes. The value defaults to false.
     */
    public ShowCountsMessage() {
        this(false);
    }

    public ShowCountsMessage(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        enabled = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(enabled);
    }

    public static class Handler implements IMessageHandler<ShowCountsMessage, IMessage> {

        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(ShowCountsMessage message, MessageContext ctx) {
            return handle(message, ctx);
        }

        @SideOnly(Side.CLIENT)
        public IMessage handle(ShowCountsMessage message, MessageContext ctx) {
            // The flag is assigned directly in the handler call, not queued onto another thread.
            PickaxeOverlay.showNewCounts = message.enabled;
            // Returning null tells the network layer to send no response.
            return null;
        }
    }
}
