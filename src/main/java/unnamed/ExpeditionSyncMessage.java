/*
 * Carries a list of affix rolls, a list of flag strings and two integers to the client. toBytes
 * writes a varint count, then each entry's id and two rolls, then the names, width and height, and
 * fromBytes reads them back in that same order. The handler rebuilds an AffixSet and queues
 * applyListing on the client instead of calling it inline.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ExpeditionSyncMessage implements IMessage {
    /**
     * Caps entries on both sides: with 600 affixes only the first 512 are written, and the count
     * sent is 512.
     */
    public static final int MAX_ENTRIES = 512;
    private List<AffixRoll> entries = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private int width = 0;
    private int height = 0;

    public ExpeditionSyncMessage() {}

    /**
     * Keeps the lists the set returns; width and height go through the same calls used when
     * decoding.
     */
    public ExpeditionSyncMessage(AffixSet set, int width, int height) {
        this.entries = set.getAffixes();
        this.names = set.getFlags();
        this.width = FeeMath.INSTANCE.clampPercent( width);
        this.height = CountThresholds.INSTANCE.clampNonNegative( height);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        int count = Math.min( entries.size(), MAX_ENTRIES);
        PacketCodec.writeVarInt( buf, count);
        for (int i = 0; i < count; i++) {
            AffixRoll e = entries.get(i);
            PacketCodec.writeString( buf, e.getAffixId());
            buf.writeInt( e.getRollLow());
            buf.writeInt( e.getRollHigh());
        }
        PacketCodec.writeStrings( buf, names, 16);
        buf.writeInt( width);
        buf.writeInt( height);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int count = Math.min( PacketCodec.readVarInt(buf), MAX_ENTRIES);
        List<AffixRoll> tmp = new ArrayList<>( count);
        for (int i = 0; i < count; i++) {
            String id = PacketCodec.readString( buf);
            int low = buf.readInt();
            int high = buf.readInt();
            // Both ints are read before this test, so an entry with an empty id is dropped without
            // shifting the fields that follow.
            if (!id.isEmpty()) {
                tmp.add( new AffixRoll( id, low, high));
            }
        }
        entries = tmp;
        names = PacketCodec.readStrings( buf, 16);
        // Width and height are each read only if the remaining-bytes check passes, and are
        // otherwise left at 0. Width must be read before height.
        width = FeeMath.INSTANCE.meetsZeroThreshold( buf.readableBytes()) ? FeeMath.INSTANCE.clampPercent( buf.readInt()) : 0;
        height = CountThresholds.INSTANCE.isAtThreshold( buf.readableBytes()) ? CountThresholds.INSTANCE.clampNonNegative( buf.readInt()) : 0;
    }

    public AffixSet getData() {
        return new AffixSet(entries, names);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public static class Handler implements IMessageHandler<ExpeditionSyncMessage, IMessage> {
        @Override
        public IMessage onMessage(ExpeditionSyncMessage message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> ChipTradingClient.INSTANCE.applyListing(message.getData(), message.getWidth(), message.getHeight()));
            return null;
        }
    }
}
