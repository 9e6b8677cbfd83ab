// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): answer of buyChip.
package gg.borealis.megaserver.api.market;

import java.util.UUID;

public class MarketChipBuyResult {
    public enum Outcome { BOUGHT, REJECTED }

    private final Outcome outcome;
    private final long chipListingId;
    private final UUID sellerId;
    private final long price;
    private final byte[] stackNbt;
    private final String reason;

    public MarketChipBuyResult(Outcome outcome, long chipListingId, UUID sellerId, long price, byte[] stackNbt, String reason) {
        this.outcome = outcome;
        this.chipListingId = chipListingId;
        this.sellerId = sellerId;
        this.price = price;
        this.stackNbt = stackNbt;
        this.reason = reason;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public long getChipListingId() {
        return chipListingId;
    }

    public UUID getSellerId() {
        return sellerId;
    }

    public long getPrice() {
        return price;
    }

    public byte[] getStackNbt() {
        return stackNbt;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MarketChipBuyResult{" + "outcome=" + outcome + ", " + "chipListingId=" + chipListingId + ", " + "sellerId=" + sellerId + ", " + "price=" + price + ", " + "stackNbt=" + (stackNbt == null ? 0 : stackNbt.length) + "b" + ", " + "reason=" + reason + "}";
    }
}
