// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): a change of one chip listing, sent on the market stream.
package gg.borealis.megaserver.api.market;

public class MarketChipDelta {
    public enum Kind { CREATED, REMOVED }

    private final Kind kind;
    private final long chipListingId;
    private final MarketChipQueryResult listing;

    public MarketChipDelta(Kind kind, long chipListingId, MarketChipQueryResult listing) {
        this.kind = kind;
        this.chipListingId = chipListingId;
        this.listing = listing;
    }

    public Kind getKind() {
        return kind;
    }

    public long getChipListingId() {
        return chipListingId;
    }

    public MarketChipQueryResult getListing() {
        return listing;
    }

    @Override
    public String toString() {
        return "MarketChipDelta{" + "kind=" + kind + ", " + "chipListingId=" + chipListingId + ", " + "listing=" + listing + "}";
    }
}
