// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): entry point and presence gate; no server answers here.
package gg.borealis.megaserver.api;

import gg.borealis.megaserver.api.auction.AuctionApi;
import gg.borealis.megaserver.api.maps.MapsApi;
import gg.borealis.megaserver.api.market.MarketApi;
import gg.borealis.megaserver.api.shops.ShopsApi;
import gg.borealis.megaserver.api.transfer.TransferApi;

public final class Api {
    private static final ShopsApi SHOPS = new ShopsApi();
    private static final TransferApi TRANSFER = new TransferApi();
    private static final AuctionApi AUCTION = new AuctionApi();
    private static final MapsApi MAPS = new MapsApi();
    private static final MarketApi MARKET = new MarketApi();

    private Api() {
    }

    public static boolean isFullImplementation() {
        return Boolean.parseBoolean(System.getProperty("borealis.megaserver", "false"));
    }

    public static ShopsApi shops() {
        return SHOPS;
    }

    public static TransferApi transfer() {
        return TRANSFER;
    }

    public static AuctionApi auction() {
        return AUCTION;
    }

    public static MapsApi maps() {
        return MAPS;
    }

    public static MarketApi market() {
        return MARKET;
    }

    public static OperationError notPresent() {
        return new OperationError(503, "the mega server is not present");
    }

    public static <T> ApiFuture<OperationResult<T>> refused() {
        return ApiFuture.completed(OperationResult.error(notPresent()));
    }

    public static <T> ApiFuture<T> failed() {
        return ApiFuture.failed(new IllegalStateException(notPresent().getMessage()));
    }
}
