// Stand-in for TradeIndex (1.12): what a trade block reports about its shop.
package su.selleria.tradeindex.api;

import java.util.UUID;

public final class TradeBlockReport {
    private final String providerId;
    private final String ownerName;
    private final UUID ownerId;
    private final long transactions;
    private final long unavailableUntilEpochMs;
    private final long reportedAtEpochMs;

    public TradeBlockReport(String providerId, String ownerName, UUID ownerId, long transactions,
                            long unavailableUntilEpochMs, long reportedAtEpochMs) {
        this.providerId = providerId;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
        this.transactions = transactions;
        this.unavailableUntilEpochMs = unavailableUntilEpochMs;
        this.reportedAtEpochMs = reportedAtEpochMs;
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

    public long getUnavailableUntilEpochMs() {
        return unavailableUntilEpochMs;
    }

    public long getReportedAtEpochMs() {
        return reportedAtEpochMs;
    }
}
