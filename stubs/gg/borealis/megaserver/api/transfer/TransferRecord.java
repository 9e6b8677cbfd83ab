// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): one item transfer between two registered endpoints.
package gg.borealis.megaserver.api.transfer;

import java.util.UUID;

public class TransferRecord {
    public enum State { STAGED, DURABLE, PROMOTED, ROLLED_BACK }

    private final UUID transferId;
    private final UUID sourceId;
    private final UUID targetId;
    private final long ticket;
    private final String itemId;
    private final int meta;
    private final long count;
    private final byte[] data;
    private final State state;

    public TransferRecord(UUID transferId, UUID sourceId, UUID targetId, long ticket, String itemId, int meta, long count,
                          byte[] data, State state) {
        this.transferId = transferId;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.ticket = ticket;
        this.itemId = itemId;
        this.meta = meta;
        this.count = count;
        this.data = data;
        this.state = state;
    }

    public UUID getTransferId() {
        return transferId;
    }

    public UUID getSourceId() {
        return sourceId;
    }

    public UUID getTargetId() {
        return targetId;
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

    public State getState() {
        return state;
    }

    @Override
    public String toString() {
        return "TransferRecord{" + transferId + " " + count + "x" + itemId + "#" + meta + " " + sourceId + "->" + targetId + " " + state + "}";
    }
}
