// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): the market service; no server answers here, so every call is refused.
package gg.borealis.megaserver.api.market;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.ApiFuture;
import gg.borealis.megaserver.api.OperationResult;

import java.util.List;
import java.util.UUID;

public class MarketApi {
    public ApiFuture<OperationResult<MarketHello>> hello(int protocolVersion) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<Void>> openStream(MarketStreamListener listener) {
        return Api.refused();
    }

    public void closeStream(MarketStreamListener listener) {
    }

    public ApiFuture<OperationResult<MarketCreateResult>> createListing(UUID sellerId, UUID escrowId,
            String giveItemId, int giveMeta, long giveCount, String wantItemId, int wantMeta, long wantCount) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketCancelResult>> cancelListing(UUID sellerId, long listingId) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketOrderResult>> placeOrder(UUID buyerId, UUID escrowId,
            String payItemId, int payMeta, long pay, String receiveItemId, int receiveMeta, long receive) {
        return Api.refused();
    }

    public ApiFuture<List<MarketListingView>> searchListings(String giveItemId, int giveMeta, String wantItemId, int wantMeta) {
        return Api.failed();
    }

    public ApiFuture<List<MarketListingView>> sampleListings(int pairs, int perPair) {
        return Api.failed();
    }

    public ApiFuture<List<MarketOwnListingView>> ownListings(UUID sellerId) {
        return Api.failed();
    }

    public ApiFuture<List<MarketCompletedOrder>> completedOrders(UUID sellerId) {
        return Api.failed();
    }

    public ApiFuture<List<MarketClaimEntry>> claims(UUID ownerId) {
        return Api.failed();
    }

    public ApiFuture<OperationResult<MarketCollectResult>> collectClaims(UUID ownerId) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketSellerQuote>> sellerQuote(UUID sellerId) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketSellerQuote>> chipSellerQuote(UUID ownerId) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketChipCreateResult>> createChipListing(MarketChipCreateRequest request) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketChipCancelResult>> cancelChipListing(UUID ownerId, long chipListingId) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketChipBuyResult>> buyChip(UUID buyerId, long chipListingId, long price) {
        return Api.refused();
    }

    public ApiFuture<List<MarketChipQueryResult>> queryChipListings(int limit) {
        return Api.failed();
    }

    public ApiFuture<List<MarketOwnChipListingView>> ownChipListings(UUID ownerId) {
        return Api.failed();
    }

    public ApiFuture<List<MarketChipClaimEntry>> chipClaims(UUID ownerId) {
        return Api.failed();
    }

    public ApiFuture<OperationResult<MarketChipCollectResult>> collectChipClaims(UUID ownerId) {
        return Api.refused();
    }

    public ApiFuture<List<MarketChipLogEntry>> chipTradeLog(UUID playerId) {
        return Api.failed();
    }
}
