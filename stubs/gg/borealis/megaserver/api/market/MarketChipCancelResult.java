// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of cancelChipListing.
package gg.borealis.megaserver.api.market;

public class MarketChipCancelResult {
    public enum Outcome { CANCELLED, REJECTED }

    private final Outcome outcome;
    private final long chipListingId;
    private final byte[] stackNbt;
    private final String reason;

    public MarketChipCancelResult(Outcome outcome, long chipListingId, byte[] stackNbt, String reason) {
        this.outcome = outcome;
        this.chipListingId = chipListingId;
        this.stackNbt = stackNbt;
        this.reason = reason;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public long getChipListingId() {
        return chipListingId;
    }

    public byte[] getStackNbt() {
        return stackNbt;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MarketChipCancelResult{" + "outcome=" + outcome + ", " + "chipListingId=" + chipListingId + ", " + "stackNbt=" + (stackNbt == null ? 0 : stackNbt.length) + "b" + ", " + "reason=" + reason + "}";
    }
}
