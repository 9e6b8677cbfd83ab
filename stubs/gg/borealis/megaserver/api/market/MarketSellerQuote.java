// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): a seller's next commission and balance.
package gg.borealis.megaserver.api.market;

public class MarketSellerQuote {
    private final long nextCommission;
    private final long balance;
    private final boolean moneyAvailable;
    private final int activeListings;

    public MarketSellerQuote(long nextCommission, long balance, boolean moneyAvailable, int activeListings) {
        this.nextCommission = nextCommission;
        this.balance = balance;
        this.moneyAvailable = moneyAvailable;
        this.activeListings = activeListings;
    }

    public long getNextCommission() {
        return nextCommission;
    }

    public long getBalance() {
        return balance;
    }

    public boolean isMoneyAvailable() {
        return moneyAvailable;
    }

    public int getActiveListings() {
        return activeListings;
    }

    @Override
    public String toString() {
        return "MarketSellerQuote{" + "nextCommission=" + nextCommission + ", " + "balance=" + balance + ", " + "moneyAvailable=" + moneyAvailable + ", " + "activeListings=" + activeListings + "}";
    }
}
