// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): receiver of the market stream (listing deltas, trades, seller changes, chip deltas).
package gg.borealis.megaserver.api.market;

import java.util.List;
import java.util.UUID;

public interface MarketStreamListener {
    void onStreamReady();

    void onListingDelta(MarketListingDelta delta);

    void onTradeEvent(UUID seller, MarketCompletedOrder entry);

    void onSellerStateChanged(List<UUID> players);

    void onChipListingDelta(MarketChipDelta delta);

    void onChipResync();
}
