package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PayloadMessage implements IMessage {
    private int typeId;
    private String text;
    private ShopSearchPref payloadA;
    private ItemPair payloadB;
    private Trade payloadC;

    public static PayloadMessage createText(MessageType type, String text) {
        PayloadMessage m = new PayloadMessage();
        m.typeId = type.ordinal();
        m.text = text;
        return m;
    }

    public static PayloadMessage createPayloadA(MessageType type, ShopSearchPref pref) {
        PayloadMessage m = new PayloadMessage();
        m.typeId = type.ordinal();
        m.payloadA = pref;
        return m;
    }

    public static PayloadMessage createPayloadB(MessageType type, ItemPair pair) {
        PayloadMessage m = new PayloadMessage();
        m.typeId = type.ordinal();
        m.payloadB = pair;
        return m;
    }

    public static PayloadMessage createPayloadC(MessageType type, Trade trade) {
        PayloadMessage m = new PayloadMessage();
        m.typeId = type.ordinal();
        m.payloadC = trade;
        return m;
    }

    @Override
    public void toBytes(io.netty.buffer.ByteBuf buf) {
        buf.writeByte(typeId);
        MessageType type = MessageType.fromOrdinal(typeId);
        if (type == null) {
            return;
        }
        if (type.isText()) {
            ByteBufUtils.writeUTF8String(buf, text == null ? "" : text);
        } else if (type.isShopSlot()) {
            PayloadCodec.INSTANCE.writeShopSlot(buf, payloadA);
        } else if (type.isSearchFavBulk()) {
            PayloadCodec.INSTANCE.writeItemPair(buf, payloadB);
        } else if (type.isIgnorePair()) {
            PayloadCodec.INSTANCE.writeTrade(buf, payloadC);
        }
    }

    @Override
    public void fromBytes(io.netty.buffer.ByteBuf buf) {
        typeId = buf.readByte();
        MessageType type = MessageType.fromOrdinal(typeId);
        if (type == null) {
            return;
        }
        if (type.isText()) {
            text = ByteBufUtils.readUTF8String(buf);
        } else if (type.isShopSlot()) {
            payloadA = PayloadCodec.INSTANCE.readShopSlot(buf);
        } else if (type.isSearchFavBulk()) {
            payloadB = PayloadCodec.INSTANCE.readItemPair(buf);
        } else if (type.isIgnorePair()) {
            payloadC = PayloadCodec.INSTANCE.readTrade(buf);
        }
    }

    public Trade getPayloadC() {
        return payloadC;
    }

    public MessageType getType() {
        return MessageType.fromOrdinal(typeId);
    }

    public String getText() {
        return text;
    }

    public ShopSearchPref getPayloadA() {
        return payloadA;
    }

    public ItemPair getPayloadB() {
        return payloadB;
    }
}
