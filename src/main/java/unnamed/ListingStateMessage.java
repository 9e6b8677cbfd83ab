/*
 * Carries a listing change to the client. toBytes writes either a lone -1 marker for a full clear,
 * or the change code, the listing id, an optional entry and a trailing PacketCodec section, and
 * fromBytes reads them back in the same order. The Handler then passes the decoded result to
 * ChipTradingClient, calling resetState for a clear and onListingChanged otherwise.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Tells the client that a listing was created or removed, or that all listings were cleared.
 */
public class ListingStateMessage implements IMessage {
    private static final byte CLEAR_MARKER = -1;

    private boolean cleared;
    private TradeLimits.ChangeKind state;
    private long listingId;
    private ShopListing entry;

    /**
     * The no-argument constructor lets the network layer instantiate the message before fromBytes
     * fills it in.
     */
    public ListingStateMessage() {
    }

    private ListingStateMessage(
        boolean cleared,
        TradeLimits.ChangeKind state,
        long listingId,
        ShopListing entry
    ) {
        this.cleared = cleared;
        this.state = state;
        this.listingId = listingId;
        this.entry = entry;
    }

    public static ListingStateMessage created(ShopListing entry) {
        return new ListingStateMessage(false, TradeLimits.ChangeKind.CREATED, entry.getChipListingId(), entry);
    }

    public static ListingStateMessage removed(long listingId) {
        return new ListingStateMessage(false, TradeLimits.ChangeKind.REMOVED, listingId, null);
    }

    public static ListingStateMessage cleared() {
        // A clear carries no state, id or entry; only the marker byte goes on the wire.
        return new ListingStateMessage(true, null, 0L, null);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        if (cleared) {
            buf.writeByte(CLEAR_MARKER);
            return;
        }

        // A change kind whose code is -1 would be read back as a clear, because fromBytes checks
        // for the marker first.
        buf.writeByte(state.getCode());
        buf.writeLong(listingId);

        boolean hasEntry = entry != null;
        buf.writeBoolean(hasEntry);
        if (hasEntry) {
            PacketCodec.writeEntry(buf, entry);
        }
        // After the entry, writeEntries adds a list section holding the entry or nothing;
        // fromBytes consumes it with readPremiumFlags against the same one-element or empty list,
        // so both sides must keep this pairing.
        PacketCodec.writeEntries(buf, hasEntry ? Collections.singletonList(entry) : Collections.<ShopListing>emptyList());
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        byte readByte = buf.readByte();
        if (readByte == CLEAR_MARKER) {
            cleared = true;
            return;
        }

        state = TradeLimits.ChangeKind.Companion.fromCode(readByte);
        listingId = buf.readLong();
        if (buf.readBoolean()) {
            entry = PacketCodec.readEntry(buf);
        }
        PacketCodec.readPremiumFlags(buf, entry == null ? Collections.<ShopListing>emptyList() : Collections.singletonList(entry));
    }

    public boolean isCleared() {
        return cleared;
    }

    public TradeLimits.ChangeKind getState() {
        return state;
    }

    public long getListingId() {
        return listingId;
    }

    public ShopListing getEntry() {
        return entry;
    }

    public static class Handler implements IMessageHandler<ListingStateMessage, IMessage> {
        @Override
        public IMessage onMessage(ListingStateMessage message, MessageContext ctx) {
            // The work is handed to func_152344_a as a lambda rather than run here, and null is
            // returned because no reply is sent.
            Minecraft.func_71410_x().func_152344_a(() -> {
                if (message.isCleared()) {
                    ChipTradingClient.INSTANCE.resetState();
                    return;
                }

                ChipTradingClient.INSTANCE.onListingChanged(
                    message.getState(),
                    message.getListingId(),
                    message.getEntry()
                );
            });
            return null;
        }
    }
}
