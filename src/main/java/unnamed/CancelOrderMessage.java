package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** Asks the server to cancel one of the player's own bulk market listings. */
public class CancelOrderMessage implements IMessage {

    private long orderId;

    public CancelOrderMessage() {
    }

    public CancelOrderMessage(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(orderId);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        orderId = buf.readLong();
    }
}
