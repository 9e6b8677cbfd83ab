/*
 * Carries the deal state's benefit list from server to client: create picks the entries to send,
 * toBytes and fromBytes handle them in the same field order, and Handler passes the result to the
 * client trading code. Each entry is written as a side id byte, its listing, and begin and end
 * times. After all entries, a second block of data is written for the same listings in the same
 * order, and fromBytes reads it back into the listings it already decoded. A disabled state is
 * sent as false with zero entries.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Packet that syncs the benefit entries to the client.
 *
 * <p>The serialised list is capped at {@link #MAX_ENTRIES} entries, and
 * {@link #create} also stops once the estimated payload would exceed
 * 524288 bytes.
 */
public class BenefitSyncMessage implements IMessage {

    /** Hard cap on the number of benefit entries sent in one sync packet. */
    public static final int MAX_ENTRIES = 128;

    private boolean             enabled;
    private List<BenefitEntry>  benefits = Collections.emptyList();

    /** Required by the Forge networking framework. */
    public BenefitSyncMessage() {}

    public BenefitSyncMessage(boolean enabled, List<BenefitEntry> benefits) {
        this.enabled  = enabled;
        this.benefits = benefits;
    }

    public static BenefitSyncMessage create(DealState data) {
        if (!data.getAvailable())
            return new BenefitSyncMessage(false, Collections.emptyList());

        List<BenefitEntry> all  = data.getDeals();
        List<BenefitEntry> out  = new ArrayList<>(Math.min(all.size(), MAX_ENTRIES));
        int                used = 0;
        for (BenefitEntry e : all) {
            if (out.size() >= MAX_ENTRIES) break;
            int estimate = PacketCodec.estimateSize(e.getListing()) + 24;
            // The first entry is always taken whatever its size; after that, with each entry
            // estimated at 5000 bytes, 104 entries use 520000 and a 105th would reach 525000, over
            // 524288, so the loop stops there.
            if (!out.isEmpty() && used + estimate > 524288)
                break;
            used += estimate;
            out.add(e);
        }
        return new BenefitSyncMessage(true, out);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(enabled);
        int                count = Math.min(benefits.size(), MAX_ENTRIES);
        PacketCodec.writeVarInt(buf, count);
        List<ShopListing> listings = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            BenefitEntry e = benefits.get(i);
            buf.writeByte(e.getSide().getId());
            PacketCodec.writeEntry(buf, e.getListing());
            buf.writeLong(e.getBeginTime());
            buf.writeLong(e.getEndTime());
            listings.add(e.getListing());
        }
        PacketCodec.writeEntries(buf, listings);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.enabled  = buf.readBoolean();
        // The count is clamped to MAX_ENTRIES, so a larger varint cannot push the allocation or
        // the loop past 128.
        int                count    = Math.min(PacketCodec.readVarInt(buf), MAX_ENTRIES);
        List<ShopListing>  listings = new ArrayList<>(count);
        List<BenefitEntry> entries  = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            TradeSide side = TradeSide.fromId(buf.readByte() & 0xFF);
            ShopListing l  = PacketCodec.readEntry(buf);
            long begin = buf.readLong(), end = buf.readLong();
            listings.add(l);
            // An unknown side id drops the entry but its listing is still kept, so the listings
            // list stays aligned with the block written by writeEntries that readPremiumFlags
            // reads next.
            if (side != null) entries.add(new BenefitEntry(side, l, begin, end));
        }
        PacketCodec.readPremiumFlags(buf, listings);
        this.benefits = entries;
    }

    public boolean                 isEnabled()  { return enabled; }
    public List<BenefitEntry>      getBenefits(){ return benefits; }

    // ── Handler ───────────────────────────────────────────────────────────────

    public static class Handler implements IMessageHandler<BenefitSyncMessage, IMessage> {
        @Override
        public IMessage onMessage(BenefitSyncMessage message, MessageContext context) {
            // The work goes to the Minecraft client's scheduled task queue so onSync runs on the
            // client thread; returning null sends no reply.
            Minecraft.func_71410_x().func_152344_a(() ->
                    ChipTradingClient.INSTANCE.onSync(
                            message.isEnabled(), message.getBenefits()));
            return null;
        }
    }
}
