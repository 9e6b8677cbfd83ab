// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of cancelListing.
package gg.borealis.megaserver.api.market;

public class MarketCancelResult {
    public enum Outcome { CANCELLED, REJECTED }

    private final Outcome outcome;
    private final long listingId;
    private final long returned;
    private final long deliveredNow;
    private final long claimed;
    private final String reason;

    public MarketCancelResult(Outcome outcome, long listingId, long returned, long deliveredNow, long claimed, String reason) {
        this.outcome = outcome;
        this.listingId = listingId;
        this.returned = returned;
        this.deliveredNow = deliveredNow;
        this.claimed = claimed;
        this.reason = reason;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public long getListingId() {
        return listingId;
    }

    public long getReturned() {
        return returned;
    }

    public long getDeliveredNow() {
        return deliveredNow;
    }

    public long getClaimed() {
        return claimed;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MarketCancelResult{" + "outcome=" + outcome + ", " + "listingId=" + listingId + ", " + "returned=" + returned + ", " + "deliveredNow=" + deliveredNow + ", " + "claimed=" + claimed + ", " + "reason=" + reason + "}";
    }
}
