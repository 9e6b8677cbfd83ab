// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): a chip waiting to be collected (bought or returned).
package gg.borealis.megaserver.api.market;

public class MarketChipClaimEntry {
    private final long chipListingId;
    private final byte[] stackNbt;
    private final boolean returned;

    public MarketChipClaimEntry(long chipListingId, byte[] stackNbt, boolean returned) {
        this.chipListingId = chipListingId;
        this.stackNbt = stackNbt;
        this.returned = returned;
    }

    public long getChipListingId() {
        return chipListingId;
    }

    public byte[] getStackNbt() {
        return stackNbt;
    }

    public boolean isReturned() {
        return returned;
    }

    @Override
    public String toString() {
        return "MarketChipClaimEntry{" + "chipListingId=" + chipListingId + ", " + "stackNbt=" + (stackNbt == null ? 0 : stackNbt.length) + "b" + ", " + "returned=" + returned + "}";
    }
}
