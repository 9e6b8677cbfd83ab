package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ValueMessage implements IMessage {
    private long value;

    public ValueMessage() {
    }

    public ValueMessage(long value) {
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
}
