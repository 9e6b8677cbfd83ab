// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): a change of one bulk listing, sent on the market stream.
package gg.borealis.megaserver.api.market;

public class MarketListingDelta {
    public enum Kind { CREATED, UPDATED, REMOVED }

    private final Kind kind;
    private final long listingId;
    private final String giveItemId;
    private final int giveMeta;
    private final long remaining;
    private final MarketListingView listing;

    public MarketListingDelta(Kind kind, long listingId, String giveItemId, int giveMeta, long remaining, MarketListingView listing) {
        this.kind = kind;
        this.listingId = listingId;
        this.giveItemId = giveItemId;
        this.giveMeta = giveMeta;
        this.remaining = remaining;
        this.listing = listing;
    }

    public Kind getKind() {
        return kind;
    }

    public long getListingId() {
        return listingId;
    }

    public String getGiveItemId() {
        return giveItemId;
    }

    public int getGiveMeta() {
        return giveMeta;
    }

    public long getRemaining() {
        return remaining;
    }

    public MarketListingView getListing() {
        return listing;
    }

    @Override
    public String toString() {
        return "MarketListingDelta{" + "kind=" + kind + ", " + "listingId=" + listingId + ", " + "giveItemId=" + giveItemId + ", " + "giveMeta=" + giveMeta + ", " + "remaining=" + remaining + ", " + "listing=" + listing + "}";
    }
}
