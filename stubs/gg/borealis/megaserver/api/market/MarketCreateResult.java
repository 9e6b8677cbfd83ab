// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of createListing.
package gg.borealis.megaserver.api.market;

public class MarketCreateResult {
    public enum Outcome { CREATED, REJECTED }

    private final Outcome outcome;
    private final long listingId;
    private final long commissionPaid;
    private final String reason;

    public MarketCreateResult(Outcome outcome, long listingId, long commissionPaid, String reason) {
        this.outcome = outcome;
        this.listingId = listingId;
        this.commissionPaid = commissionPaid;
        this.reason = reason;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public long getListingId() {
        return listingId;
    }

    public long getCommissionPaid() {
        return commissionPaid;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MarketCreateResult{" + "outcome=" + outcome + ", " + "listingId=" + listingId + ", " + "commissionPaid=" + commissionPaid + ", " + "reason=" + reason + "}";
    }
}
