package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** Client asks the shop index for a page: 0 = per-item totals, 1 = an explore sample. */
public class ShopRequestMessage implements IMessage {

    private byte index;

    public ShopRequestMessage() { }

    public ShopRequestMessage(byte index) {
        this.index = index;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(index);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        index = buf.readByte();
    }

    public byte getIndex() {
        return index;
    }
}
