// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): one bulk listing (give items for want items).
package gg.borealis.megaserver.api.market;

import java.util.UUID;

public class MarketListingView {
    private final long listingId;
    private final UUID sellerId;
    private final String giveItemId;
    private final int giveMeta;
    private final long giveCount;
    private final String wantItemId;
    private final int wantMeta;
    private final long wantCount;
    private final long remaining;
    private final long createdAt;

    public MarketListingView(long listingId, UUID sellerId, String giveItemId, int giveMeta, long giveCount, String wantItemId, int wantMeta, long wantCount, long remaining, long createdAt) {
        this.listingId = listingId;
        this.sellerId = sellerId;
        this.giveItemId = giveItemId;
        this.giveMeta = giveMeta;
        this.giveCount = giveCount;
        this.wantItemId = wantItemId;
        this.wantMeta = wantMeta;
        this.wantCount = wantCount;
        this.remaining = remaining;
        this.createdAt = createdAt;
    }

    public long getListingId() {
        return listingId;
    }

    public UUID getSellerId() {
        return sellerId;
    }

    public String getGiveItemId() {
        return giveItemId;
    }

    public int getGiveMeta() {
        return giveMeta;
    }

    public long getGiveCount() {
        return giveCount;
    }

    public String getWantItemId() {
        return wantItemId;
    }

    public int getWantMeta() {
        return wantMeta;
    }

    public long getWantCount() {
        return wantCount;
    }

    public long getRemaining() {
        return remaining;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public String toString() {
        return "MarketListingView{" + "listingId=" + listingId + ", " + "sellerId=" + sellerId + ", " + "giveItemId=" + giveItemId + ", " + "giveMeta=" + giveMeta + ", " + "giveCount=" + giveCount + ", " + "wantItemId=" + wantItemId + ", " + "wantMeta=" + wantMeta + ", " + "wantCount=" + wantCount + ", " + "remaining=" + remaining + ", " + "createdAt=" + createdAt + "}";
    }
}
