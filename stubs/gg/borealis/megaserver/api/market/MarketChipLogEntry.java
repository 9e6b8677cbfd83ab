// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): one chip sale in the trade log.
package gg.borealis.megaserver.api.market;

import java.util.UUID;

public class MarketChipLogEntry {
    private final long chipListingId;
    private final UUID sellerId;
    private final String sellerName;
    private final UUID buyerId;
    private final long price;
    private final byte[] stackNbt;
    private final long soldAt;

    public MarketChipLogEntry(long chipListingId, UUID sellerId, String sellerName, UUID buyerId, long price, byte[] stackNbt, long soldAt) {
        this.chipListingId = chipListingId;
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        this.buyerId = buyerId;
        this.price = price;
        this.stackNbt = stackNbt;
        this.soldAt = soldAt;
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

    public UUID getBuyerId() {
        return buyerId;
    }

    public long getPrice() {
        return price;
    }

    public byte[] getStackNbt() {
        return stackNbt;
    }

    public long getSoldAt() {
        return soldAt;
    }

    @Override
    public String toString() {
        return "MarketChipLogEntry{" + "chipListingId=" + chipListingId + ", " + "sellerId=" + sellerId + ", " + "sellerName=" + sellerName + ", " + "buyerId=" + buyerId + ", " + "price=" + price + ", " + "stackNbt=" + (stackNbt == null ? 0 : stackNbt.length) + "b" + ", " + "soldAt=" + soldAt + "}";
    }
}
