/*
 * Network message that carries a TradeResponse to the client, where it is handed to
 * HalloweenClient.handleSync on the client thread. Serialization is delegated entirely to
 * TradeResponse, so the wire layout is defined there.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StatResponseMessage implements IMessage {
    public TradeResponse response;

    /**
     * Used on the receiving side to create an empty message before fromBytes fills in the
     * response.
     */
    public StatResponseMessage() { }

    public StatResponseMessage(TradeResponse response) {
        this.response = response;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        response = new TradeResponse();
        response.fromBytes(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        response.toBytes(buf);
    }

    public static class Handler implements IMessageHandler<StatResponseMessage, IMessage> {
        @SideOnly(Side.CLIENT)
        @Override
        public IMessage onMessage(StatResponseMessage message, MessageContext ctx) {
            return handle(message, ctx);
        }
        @SideOnly(Side.CLIENT)
        public IMessage handle(StatResponseMessage message, MessageContext ctx) {
            TradeResponse sync = message.response;
            // Network handlers run off the main thread, so the sync is scheduled on the client
            // thread instead of being applied here.
            Minecraft.func_71410_x()
                     .func_152344_a(() -> HalloweenClient.handleSync(sync));

            // No reply message is sent back.
            return null;
        }
    }
}
