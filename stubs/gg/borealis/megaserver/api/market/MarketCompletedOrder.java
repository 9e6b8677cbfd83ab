// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): one completed fill of a bulk listing.
package gg.borealis.megaserver.api.market;

import java.util.UUID;

public class MarketCompletedOrder {
    private final long listingId;
    private final UUID sellerId;
    private final UUID buyerId;
    private final String giveItemId;
    private final int giveMeta;
    private final long given;
    private final String wantItemId;
    private final int wantMeta;
    private final long paid;
    private final long completedAt;

    public MarketCompletedOrder(long listingId, UUID sellerId, UUID buyerId, String giveItemId, int giveMeta, long given, String wantItemId, int wantMeta, long paid, long completedAt) {
        this.listingId = listingId;
        this.sellerId = sellerId;
        this.buyerId = buyerId;
        this.giveItemId = giveItemId;
        this.giveMeta = giveMeta;
        this.given = given;
        this.wantItemId = wantItemId;
        this.wantMeta = wantMeta;
        this.paid = paid;
        this.completedAt = completedAt;
    }

    public long getListingId() {
        return listingId;
    }

    public UUID getSellerId() {
        return sellerId;
    }

    public UUID getBuyerId() {
        return buyerId;
    }

    public String getGiveItemId() {
        return giveItemId;
    }

    public int getGiveMeta() {
        return giveMeta;
    }

    public long getGiven() {
        return given;
    }

    public String getWantItemId() {
        return wantItemId;
    }

    public int getWantMeta() {
        return wantMeta;
    }

    public long getPaid() {
        return paid;
    }

    @Override
    public String toString() {
        return "MarketCompletedOrder{" + "listingId=" + listingId + ", " + "sellerId=" + sellerId + ", " + "buyerId=" + buyerId + ", " + "giveItemId=" + giveItemId + ", " + "giveMeta=" + giveMeta + ", " + "given=" + given + ", " + "wantItemId=" + wantItemId + ", " + "wantMeta=" + wantMeta + ", " + "paid=" + paid + ", " + "completedAt=" + completedAt + "}";
    }
}
