// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): one indexed shop as answered to searches and samples.
package gg.borealis.megaserver.api.shops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ShopCard {
    public static class Trade {
        private final String sells;
        private final int sellCount;
        private final String buys;
        private final int buyCount;

        public Trade(String sells, int sellCount, String buys, int buyCount) {
            this.sells = sells;
            this.sellCount = sellCount;
            this.buys = buys;
            this.buyCount = buyCount;
        }

        public String getSells() {
            return sells;
        }

        public int getSellCount() {
            return sellCount;
        }

        public String getBuys() {
            return buys;
        }

        public int getBuyCount() {
            return buyCount;
        }

        @Override
        public String toString() {
            return sellCount + "x" + sells + " for " + buyCount + "x" + buys;
        }
    }

    private final int dimension;
    private final int x;
    private final int y;
    private final int z;
    private final String ownerName;
    private final UUID ownerId;
    private final long transactions;
    private final int flags;
    private final long unavailableUntilMs;
    private final List<Trade> trades;

    public ShopCard(int dimension, int x, int y, int z, String ownerName, UUID ownerId, long transactions, int flags,
                    long unavailableUntilMs, List<Trade> trades) {
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
        this.transactions = transactions;
        this.flags = flags;
        this.unavailableUntilMs = unavailableUntilMs;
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

    public List<Trade> getTrades() {
        return trades;
    }

    @Override
    public String toString() {
        return "ShopCard{" + dimension + "@" + x + "," + y + "," + z + " " + ownerName + " " + trades + "}";
    }
}
