// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): items of a rolled-back transfer, returned to their source.
package gg.borealis.megaserver.api.transfer;

import java.util.UUID;

public class ReturnedItems {
    private final long returnSequence;
    private final UUID transferId;
    private final UUID sourceId;
    private final long ticket;
    private final String itemId;
    private final int meta;
    private final long count;
    private final byte[] data;

    public ReturnedItems(long returnSequence, UUID transferId, UUID sourceId, long ticket, String itemId, int meta, long count, byte[] data) {
        this.returnSequence = returnSequence;
        this.transferId = transferId;
        this.sourceId = sourceId;
        this.ticket = ticket;
        this.itemId = itemId;
        this.meta = meta;
        this.count = count;
        this.data = data;
    }

    public long getReturnSequence() {
        return returnSequence;
    }

    public UUID getTransferId() {
        return transferId;
    }

    public UUID getSourceId() {
        return sourceId;
    }

    public long getTicket() {
        return ticket;
    }

    public String getItemId() {
        return itemId;
    }

    public int getMeta() {
        return meta;
    }

    public long getCount() {
        return count;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ReturnedItems{" + "returnSequence=" + returnSequence + ", " + "transferId=" + transferId + ", " + "sourceId=" + sourceId + ", " + "ticket=" + ticket + ", " + "itemId=" + itemId + ", " + "meta=" + meta + ", " + "count=" + count + ", " + "data=" + (data == null ? 0 : data.length) + "b" + "}";
    }
}
