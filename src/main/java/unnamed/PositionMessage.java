/*
 * Network message that carries a single long value, written and read as eight bytes in the same
 * order. On receipt, the handler passes the value to ExploreClientHandler.onPositionTick.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PositionMessage implements IMessage {

    private long value;

    /**
     * This empty constructor lets the framework create an instance before fromBytes fills in the
     * value.
     */
    public PositionMessage() {
    }

    public PositionMessage(long value) {
        this.value = value;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(value);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        value = buf.readLong();
    }

    public long getValue() {
        return value;
    }

    public static class Handler implements IMessageHandler<PositionMessage, IMessage> {

        @Override
        public IMessage onMessage(PositionMessage message, MessageContext ctx) {
            // Queued on the client instance rather than run directly in the handler call.
            Minecraft.func_71410_x().func_152344_a(() -> {
                ExploreClientHandler.onPositionTick(message.getValue());
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
