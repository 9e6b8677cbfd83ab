// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): market hello answer (protocol and capabilities).
package gg.borealis.megaserver.api.market;

import java.util.UUID;

public class MarketHello {
    private final int protocolVersion;
    private final int capabilities;
    private final boolean moneyAvailable;
    private final boolean movesBorealics;
    private final UUID marketEndpoint;
    private final int chipSaleCommissionPercent;
    private final int chipPmListingFee;

    public MarketHello(int protocolVersion, int capabilities, boolean moneyAvailable, boolean movesBorealics, UUID marketEndpoint, int chipSaleCommissionPercent, int chipPmListingFee) {
        this.protocolVersion = protocolVersion;
        this.capabilities = capabilities;
        this.moneyAvailable = moneyAvailable;
        this.movesBorealics = movesBorealics;
        this.marketEndpoint = marketEndpoint;
        this.chipSaleCommissionPercent = chipSaleCommissionPercent;
        this.chipPmListingFee = chipPmListingFee;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public int getCapabilities() {
        return capabilities;
    }

    public boolean isMoneyAvailable() {
        return moneyAvailable;
    }

    public boolean isMovesBorealics() {
        return movesBorealics;
    }

    public UUID getMarketEndpoint() {
        return marketEndpoint;
    }

    public int getChipSaleCommissionPercent() {
        return chipSaleCommissionPercent;
    }

    public int getChipPmListingFee() {
        return chipPmListingFee;
    }

    @Override
    public String toString() {
        return "MarketHello{" + "protocolVersion=" + protocolVersion + ", " + "capabilities=" + capabilities + ", " + "moneyAvailable=" + moneyAvailable + ", " + "movesBorealics=" + movesBorealics + ", " + "marketEndpoint=" + marketEndpoint + ", " + "chipSaleCommissionPercent=" + chipSaleCommissionPercent + ", " + "chipPmListingFee=" + chipPmListingFee + "}";
    }
}
