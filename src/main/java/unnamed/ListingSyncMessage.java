/*
 * Carries an item key and a list of listing rows from one side to the other. toBytes writes the
 * key, a count, and then each row. fromBytes reads them back in the same order. The handler passes
 * the decoded key and rows to the client listing cache on the client's main thread.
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

/** Message carrying a key and its listing states; handled on the client thread. */
public class ListingSyncMessage implements IMessage {

    private ItemKey2 trade;
    /**
     * Defaults to an empty list, so a message built with the no-argument constructor encodes a
     * count of zero rows.
     */
    private List<ListingRow> listings = Collections.emptyList();

    public ListingSyncMessage() {}

    public ListingSyncMessage(ItemKey2 trade, List<ListingRow> listings) {
        this.trade = trade;
        this.listings = listings;
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        ItemKeyCodec.INSTANCE.write(buffer, trade);
        // The count goes before the rows so fromBytes knows how many rows to read; both methods
        // must keep this order.
        BufferCodecs.writeVarInt(buffer, listings.size());
        for (ListingRow state : listings) {
            BufferCodecs.writeState(buffer, state);
        }
    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        trade = ItemKeyCodec.INSTANCE.read(buffer);
        int count = BufferCodecs.readVarInt(buffer);
        // Math.max keeps a negative decoded count from reaching the ArrayList constructor, which
        // would throw; the loop then runs zero times.
        List<ListingRow> read = new ArrayList<>(Math.max(0, count));
        for (int i = 0; i < count; i++) {
            read.add(BufferCodecs.readState(buffer));
        }
        listings = read;
    }

    public ItemKey2 getTrade() { return trade; }

    public List<ListingRow> getListings() { return listings; }

    /** Passes the received listings to the client cache on the main thread. */
    public static class Handler implements IMessageHandler<ListingSyncMessage, IMessage> {

        @Override
        public IMessage onMessage(ListingSyncMessage message, MessageContext context) {
            // Network handlers do not run on the client's main thread, so the cache update is
            // queued to run there.
            Minecraft.func_71410_x().func_152344_a(() -> ClientListingCache.getInstance()
                    .onPlayerSync(message.getTrade(), message.getListings()));
            // Returns null, so no reply message is sent.
            return null;
        }
    }
}
