/*
 * Defines client callbacks for market, trade, session, stats, slot, tile, tier and other updates,
 * each with an empty default body, so an implementation overrides only the events it handles. A
 * nested holder keeps one active bridge in static state shared by every caller. Senders reach it
 * through getInstance(), and setInstance swaps it; the holder starts on a built-in do-nothing
 * bridge and setInstance falls back to it on null, so getInstance never returns null.
 */
package unnamed;

import java.util.List;

/**
 * Client-side listener whose callbacks all default to no-ops.
 */
public interface ClientBridge {

    /**
     * Because each callback has an empty default, an event the active bridge does not override is
     * dropped without error.
     */
    default void onWindowChanged(int slot, int maxPages, boolean canBuy, boolean canSell) {
    }

    default void onPlayerSync(ItemKey2 stash, List<ListingRow> activeListings) {
    }

    default void onListUpdate(List<ListingRow> listings) {
    }

    default void onItemChanged(ListingChange listing) {
    }

    default void onTradeBatch(TradeMessage.Action operation,
                              TradeMessage.Result result,
                              MarketRejection stats,
                              long minPrice,
                              long maxPrice,
                              ItemSource listingSnapshot,
                              int stockLimit) {
    }

    default void onSessionUpdate(SessionMessage.Type type, List<CurrencyEntry> currencies) {
    }

    default void onStatsUpdate(long version,
                               long index,
                               int playerCount,
                               List<TradeEntry> trades,
                               List<RateEntry> rates,
                               int lastTradePrice) {
    }

    default void onSlotsUpdate(int type,
                               int language,
                               List<SlotKey> keys,
                               boolean requiresRefresh) {
    }

    default void onFavouritesSync(ItemKey2 recent,
                                  boolean unused1,
                                  boolean unused2,
                                  List<Shop> favourites,
                                  List<Shop> collected) {
    }

    default void onTileUpdate(int width,
                              int height,
                              List<TileSnapshot> snapshots) {
    }

    default void onTierUpdate(boolean recipesAllowed,
                              List<Shop> definitions) {
    }

    default void onResultUpdate(WarpResultMessage.Result result,
                                int turnframe,
                                long slots) {
    }

    default void onSearchSync(MarketPrefs search) {
    }

    default void onAffixUpdate(AffixSet set,
                               int slot,
                               int tier) {
    }

    default void onShopListings(boolean increases, List<ShopListing> listings) {
    }

    default void onActionUpdate(MarketMessage.ActionType type,
                                MarketMessage.Result behavior,
                                MarketRejection effect,
                                long durationMs,
                                long trades) {
    }

    default void onTradeLimit(TradeLimits.ChangeKind window, long available,
                              ShopListing limit) {
    }

    default void onReset() {
    }

    default void onTransactionsSync(long loadedPages,
                                    long totalPages,
                                    int page,
                                    List<Transaction> entries,
                                    List<ChipListing> listings) {
    }

    default void onChipsUpdate(boolean canInsert,
                               List<BenefitEntry> chips) {
    }

    /**
     * Holds the no-op default and the active bridge.
     */
    final class Holder {
        /**
         * Anonymous implementation that overrides nothing, so every callback on it does nothing;
         * it is both the starting bridge and the null fallback.
         */
        private static final ClientBridge DEFAULT_INSTANCE = new ClientBridge() {
        };
        private static ClientBridge instance = DEFAULT_INSTANCE;
        /**
         * The private constructor means no holder is ever created; it only carries the two static
         * fields.
         */
        private Holder() {
        }
    }

    static ClientBridge getInstance() {
        // Yields whatever setInstance stored last, or the default if it was never called.
        return Holder.instance;
    }

    /**
     * Replace the active bridge. Pass {@code null} to reset to the no-op default.
     */
    static void setInstance(ClientBridge bridge) {
        // Mapping null to the default keeps callers from needing null checks before dispatching an
        // event.
        Holder.instance = bridge != null ? bridge : Holder.DEFAULT_INSTANCE;
    }
}
