// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): one chip listing found by a chip query.
package gg.borealis.megaserver.api.market;

import java.util.UUID;

public class MarketChipQueryResult {
    private final long chipListingId;
    private final UUID sellerId;
    private final String sellerName;
    private final long price;
    private final byte[] stackNbt;
    private final long listedAt;

    public MarketChipQueryResult(long chipListingId, UUID sellerId, String sellerName, long price, byte[] stackNbt, long listedAt) {
        this.chipListingId = chipListingId;
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        this.price = price;
        this.stackNbt = stackNbt;
        this.listedAt = listedAt;
    }

    public long getChipListingId() {
        return chipListingId;
    }

    public UUID getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public long getPrice() {
        return price;
    }

    public byte[] getStackNbt() {
        return stackNbt;
    }

    public long getListedAt() {
        return listedAt;
    }

    @Override
    public String toString() {
        return "MarketChipQueryResult{" + "chipListingId=" + chipListingId + ", " + "sellerId=" + sellerId + ", " + "sellerName=" + sellerName + ", " + "price=" + price + ", " + "stackNbt=" + (stackNbt == null ? 0 : stackNbt.length) + "b" + ", " + "listedAt=" + listedAt + "}";
    }
}
