// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): items waiting to be collected by their owner (proceeds or returns).
package gg.borealis.megaserver.api.market;

public class MarketClaimEntry {
    private final long listingId;
    private final String itemId;
    private final int meta;
    private final long count;
    private final boolean returned;

    public MarketClaimEntry(long listingId, String itemId, int meta, long count, boolean returned) {
        this.listingId = listingId;
        this.itemId = itemId;
        this.meta = meta;
        this.count = count;
        this.returned = returned;
    }

    public long getListingId() {
        return listingId;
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

    public boolean isReturned() {
        return returned;
    }

    @Override
    public String toString() {
        return "MarketClaimEntry{" + "listingId=" + listingId + ", " + "itemId=" + itemId + ", " + "meta=" + meta + ", " + "count=" + count + ", " + "returned=" + returned + "}";
    }
}
