/*
 * Message holding one or two ItemKey2 keys tagged by a kind byte; the factories fix the kind, and
 * the second key goes on the wire only for KIND_PAIR.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class KeyPairMessage implements IMessage {

    public static final byte KIND_BASIC = 0;
    public static final byte KIND_ALT = 1;
    public static final byte KIND_PAIR = 2;

    private ItemKey2 first;
    private byte kind;
    private ItemKey2 second;

    public KeyPairMessage() {
    }

    public KeyPairMessage(ItemKey2 first, byte kind, ItemKey2 second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    public static KeyPairMessage ofBasic(ItemKey2 first) {
        return new KeyPairMessage(first, KIND_BASIC, null);
    }

    public static KeyPairMessage ofAlt(ItemKey2 first) {
        return new KeyPairMessage(first, KIND_ALT, null);
    }

    public static KeyPairMessage ofPair(ItemKey2 first, ItemKey2 second) {
        return new KeyPairMessage(first, KIND_PAIR, second);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ItemKeyCodec.INSTANCE.write(buf, first);
        buf.writeByte(kind);
        // The kind byte is written before the second key so the reader knows whether to expect
        // one; for KIND_BASIC or KIND_ALT nothing follows it.
        if (kind == KIND_PAIR) {
            ItemKeyCodec.INSTANCE.write(buf, second);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        first = ItemKeyCodec.INSTANCE.read(buf);
        kind = buf.readByte();
        // Any kind other than KIND_PAIR, including an unknown byte, leaves second null and reads
        // nothing more.
        second = kind == KIND_PAIR ? ItemKeyCodec.INSTANCE.read(buf) : null;
    }

    public ItemKey2 getFirst() {
        return first;
    }

    public byte getKind() {
        return kind;
    }

    public ItemKey2 getSecond() {
        return second;
    }
}
