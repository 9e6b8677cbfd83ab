// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): request to list one chip.
package gg.borealis.megaserver.api.market;

import java.util.UUID;

public class MarketChipCreateRequest {
    private final UUID sellerId;
    private final String name;
    private final byte[] stackNbt;
    private final long price;
    private final UUID ownerId;

    public MarketChipCreateRequest(UUID sellerId, String name, byte[] stackNbt, long price, UUID ownerId) {
        this.sellerId = sellerId;
        this.name = name;
        this.stackNbt = stackNbt;
        this.price = price;
        this.ownerId = ownerId;
    }

    public UUID getSellerId() {
        return sellerId;
    }

    public String getName() {
        return name;
    }

    public byte[] getStackNbt() {
        return stackNbt;
    }

    public long getPrice() {
        return price;
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    @Override
    public String toString() {
        return "MarketChipCreateRequest{" + "sellerId=" + sellerId + ", " + "name=" + name + ", " + "stackNbt=" + (stackNbt == null ? 0 : stackNbt.length) + "b" + ", " + "price=" + price + ", " + "ownerId=" + ownerId + "}";
    }
}
