// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): a seller's own active chip listing.
package gg.borealis.megaserver.api.market;

public class MarketOwnChipListingView {
    private final long chipListingId;
    private final String name;
    private final long price;
    private final byte[] stackNbt;
    private final long listedAt;

    public MarketOwnChipListingView(long chipListingId, String name, long price, byte[] stackNbt, long listedAt) {
        this.chipListingId = chipListingId;
        this.name = name;
        this.price = price;
        this.stackNbt = stackNbt;
        this.listedAt = listedAt;
    }

    public long getChipListingId() {
        return chipListingId;
    }

    public String getName() {
        return name;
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
        return "MarketOwnChipListingView{" + "chipListingId=" + chipListingId + ", " + "name=" + name + ", " + "price=" + price + ", " + "stackNbt=" + (stackNbt == null ? 0 : stackNbt.length) + "b" + ", " + "listedAt=" + listedAt + "}";
    }
}
