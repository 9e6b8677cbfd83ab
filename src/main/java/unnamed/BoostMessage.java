/*
 * Carries one SkyType between sides as a single byte holding its ordinal. On receipt, the handler
 * schedules a change of the sky renderer mode on the client main thread.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class BoostMessage implements IMessage {
    public SkyType type;

    public BoostMessage() {
    }

    public BoostMessage(SkyType type) {
        this.type = type;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Decoding works by ordinal, so both sides need the same SkyType constant order; a byte
        // outside that range throws.
        this.type = SkyType.values()[buf.readByte()];
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(this.type.ordinal());
    }

    public static class BoostMessageHandler implements IMessageHandler<BoostMessage, IMessage> {

        @Override
        public IMessage onMessage(BoostMessage message, MessageContext ctx) {
            return this.handle(message, ctx);
        }

        public IMessage handle(BoostMessage message, MessageContext ctx) {
            // The mode change is deferred to the client thread because network handlers run off
            // it.
            Minecraft.func_71410_x().func_152343_a(() -> {
                SkyRendererSwitcher.setMode(message.type);
                return null;
            });
            return null;
        }

    }
}
