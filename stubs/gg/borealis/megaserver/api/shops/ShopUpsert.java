// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): one shop record as reported to and hydrated from the shops index.
package gg.borealis.megaserver.api.shops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ShopUpsert {
    private final int dimension;
    private final int x;
    private final int y;
    private final int z;
    private final String providerId;
    private final String ownerName;
    private final UUID ownerId;
    private final long transactions;
    private final int flags;
    private final long unavailableUntilMs;
    private final long reportedAtMs;
    private final List<ShopCard.Trade> trades;

    public ShopUpsert(int dimension, int x, int y, int z, String providerId, String ownerName, UUID ownerId,
                      long transactions, int flags, long unavailableUntilMs, long reportedAtMs, List<ShopCard.Trade> trades) {
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
        this.providerId = providerId;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
        this.transactions = transactions;
        this.flags = flags;
        this.unavailableUntilMs = unavailableUntilMs;
        this.reportedAtMs = reportedAtMs;
        this.trades = trades == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(trades));
    }

    public int getDimension() {
        return dimension;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    public long getTransactions() {
        return transactions;
    }

    public int getFlags() {
        return flags;
    }

    public long getUnavailableUntilMs() {
        return unavailableUntilMs;
    }

    public long getReportedAtMs() {
        return reportedAtMs;
    }

    public List<ShopCard.Trade> getTrades() {
        return trades;
    }

    @Override
    public String toString() {
        return "ShopUpsert{" + dimension + "@" + x + "," + y + "," + z + " " + providerId + " " + ownerName + " " + trades + "}";
    }
}
