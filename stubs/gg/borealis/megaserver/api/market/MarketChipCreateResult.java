// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of createChipListing.
package gg.borealis.megaserver.api.market;

public class MarketChipCreateResult {
    public enum Outcome { CREATED, REJECTED }

    private final Outcome outcome;
    private final long chipListingId;
    private final String reason;

    public MarketChipCreateResult(Outcome outcome, long chipListingId, String reason) {
        this.outcome = outcome;
        this.chipListingId = chipListingId;
        this.reason = reason;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public long getChipListingId() {
        return chipListingId;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MarketChipCreateResult{" + "outcome=" + outcome + ", " + "chipListingId=" + chipListingId + ", " + "reason=" + reason + "}";
    }
}
