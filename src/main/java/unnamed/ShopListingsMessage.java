/*
 * Network message carrying shop listings plus a flag saying the list was cut short. Senders can
 * use createLimited to cap the list by entry count and by estimated encoded size. toBytes and
 * fromBytes both clamp to MAX_ENTRIES and must use the same field order. The nested handler passes
 * the result to the chip trading client on the client's main thread.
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

public class ShopListingsMessage implements IMessage {
    /**
     * Byte budget of 512 KiB, checked against PacketCodec's size estimate, not the real encoded
     * size.
     */
    public static final int MAX_SIZE_BYTES = 1024 * 512;

    public static final int MAX_ENTRIES = 512;

    private boolean truncated;
    /**
     * Starts empty, so a message that was never filled still writes zero entries.
     */
    private List<ShopListing> listings = Collections.emptyList();

    public ShopListingsMessage() { }

    public ShopListingsMessage(boolean truncated, List<ShopListing> listing) {
        this.truncated = truncated;
        this.listings = listing;
    }

    public static ShopListingsMessage createLimited(boolean requestedTruncated, List<ShopListing> source) {
        List<ShopListing> limited = new ArrayList<>(Math.min(source.size(), MAX_ENTRIES));
        int currentBytes = 0;
        boolean limitedByBudget = false;

        for (ShopListing listing : source) {
            if (limited.size() >= MAX_ENTRIES) {
                limitedByBudget = true;
                break;
            }

            int entrySize = PacketCodec.estimateSize(listing);
            // The first entry is always taken even if it alone is over budget. For example, with
            // 300 KiB entries the first is taken, and the second would make 600 KiB, which is
            // above 512, so the loop stops and the result is flagged truncated.
            if (!limited.isEmpty() && currentBytes + entrySize > MAX_SIZE_BYTES) {
                limitedByBudget = true;
                break;
            }

            currentBytes += entrySize;
            limited.add(listing);
        }

        // Truncated if the caller said so or if either limit stopped the loop.
        return new ShopListingsMessage(requestedTruncated || limitedByBudget, limited);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(truncated);

        // Clamped again here because the public constructor accepts lists of any size.
        int exportEntries = Math.min(listings.size(), MAX_ENTRIES);

        PacketCodec.writeVarInt(buf, exportEntries);

        List<ShopListing> exportListings = listings.subList(0, exportEntries);

        // Writes each entry, then two whole-list sections. fromBytes reads entries, then premium
        // flags, then locked flags, so these three steps must stay in this order.
        for (ShopListing listing : exportListings) {
            PacketCodec.writeEntry(buf, listing);
        }

        PacketCodec.writeEntries(buf, exportListings);
        PacketCodec.writeOptionalEntries(buf, exportListings);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        truncated = buf.readBoolean();

        // The count read from the wire is clamped, so at most 512 entries are decoded.
        int entries = Math.min(PacketCodec.readVarInt(buf), MAX_ENTRIES);

        List<ShopListing> exportListings = new ArrayList<>(entries);

        for (int i = 0; i < entries; i++) {
            exportListings.add(PacketCodec.readEntry(buf));
        }

        PacketCodec.readPremiumFlags(buf, exportListings);
        PacketCodec.readLockedFlags(buf, exportListings);

        listings = exportListings;
    }

    public boolean isTruncated() {
        return truncated;
    }

    public List<ShopListing> getListings() {
        return listings;
    }

    public static class ShopListingsMessageHandler implements IMessageHandler<ShopListingsMessage, IMessage> {
        @Override
        public IMessage onMessage(ShopListingsMessage message, MessageContext ctx) {
            // Network handlers run off the main thread, so the list update is scheduled on the
            // client thread. Returning null sends no reply.
            Minecraft.func_71410_x().func_152344_a(() -> ChipTradingClient.INSTANCE.updateList(message.isTruncated(), message.getListings()));
            return null;
        }
    }
}
