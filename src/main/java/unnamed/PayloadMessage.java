/*
 * Network message carrying one favorite-list action and at most one payload: a string or one of
 * three preference objects. Each factory stores the action's ordinal and fills one payload field,
 * leaving the others null. toBytes writes the ordinal as one byte and then the payload chosen by
 * the action's predicates, and fromBytes reads them back in the same order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class PayloadMessage implements IMessage {
    /**
     * Ordinal of the action; getType turns it back into an action on every call.
     */
    private int typeId;
    private String text;
    private ShopSearchPref payloadA;
    private BulkSearchPref payloadB;
    private CursorPair payloadC;

    public static PayloadMessage createText(FavoriteListAction type, String text) {
        PayloadMessage m = new PayloadMessage();
        m.typeId = type.ordinal();
        m.text = text;
        return m;
    }

    public static PayloadMessage createPayloadA(FavoriteListAction type, ShopSearchPref pref) {
        PayloadMessage m = new PayloadMessage();
        m.typeId = type.ordinal();
        m.payloadA = pref;
        return m;
    }

    public static PayloadMessage createPayloadB(FavoriteListAction type, BulkSearchPref pair) {
        PayloadMessage m = new PayloadMessage();
        m.typeId = type.ordinal();
        m.payloadB = pair;
        return m;
    }

    public static PayloadMessage createPayloadC(FavoriteListAction type, CursorPair trade) {
        PayloadMessage m = new PayloadMessage();
        m.typeId = type.ordinal();
        m.payloadC = trade;
        return m;
    }

    @Override
    public void toBytes(io.netty.buffer.ByteBuf buf) {
        // The id byte is written before the null check. An action that fromOrdinal cannot map
        // therefore sends only this byte, and the reader stops at the same point.
        buf.writeByte(typeId);
        FavoriteListAction type = FavoriteListAction.fromOrdinal(typeId);
        if (type == null) {
            return;
        }
        // The predicates are tested in a fixed order and the first match wins. fromBytes must keep
        // this exact order, or the reader will decode the wrong payload.
        if (type.isFavOrIgnore()) {
            // A null text is sent as an empty string, so on the receiving side getText returns ""
            // rather than null.
            ByteBufUtils.writeUTF8String(buf, text == null ? "" : text);
        } else if (type.isSearchFavShops()) {
            ShopPrefsCodec.INSTANCE.writeShopSlot(buf, payloadA);
        } else if (type.isSearchFavBulk()) {
            ShopPrefsCodec.INSTANCE.writeItemPair(buf, payloadB);
        } else if (type.isIgnorePair()) {
            ShopPrefsCodec.INSTANCE.writeTrade(buf, payloadC);
        }
    }

    @Override
    public void fromBytes(io.netty.buffer.ByteBuf buf) {
        typeId = buf.readByte();
        FavoriteListAction type = FavoriteListAction.fromOrdinal(typeId);
        if (type == null) {
            return;
        }
        if (type.isFavOrIgnore()) {
            text = ByteBufUtils.readUTF8String(buf);
        } else if (type.isSearchFavShops()) {
            payloadA = ShopPrefsCodec.INSTANCE.readShopSlot(buf);
        } else if (type.isSearchFavBulk()) {
            payloadB = ShopPrefsCodec.INSTANCE.readItemPair(buf);
        } else if (type.isIgnorePair()) {
            payloadC = ShopPrefsCodec.INSTANCE.readTrade(buf);
        }
    }

    public CursorPair getPayloadC() {
        return payloadC;
    }

    public FavoriteListAction getType() {
        return FavoriteListAction.fromOrdinal(typeId);
    }

    public String getText() {
        return text;
    }

    public ShopSearchPref getPayloadA() {
        return payloadA;
    }

    public BulkSearchPref getPayloadB() {
        return payloadB;
    }
}
