// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): the market service; no server answers here, so every call is refused.
package gg.borealis.megaserver.api.market;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.ApiFuture;
import gg.borealis.megaserver.api.OperationResult;

import java.util.UUID;

public class MarketApi {
    public ApiFuture<OperationResult<MarketHello>> hello(int protocolVersion) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketChipCreateResult>> createChipListing(MarketChipCreateRequest request) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketChipBuyResult>> buyChip(UUID buyerId, long chipListingId, long price) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketCancelResult>> cancelListing(UUID ownerId, long listingId) {
        return Api.refused();
    }

    public ApiFuture<OperationResult<MarketChipCancelResult>> cancelChipListing(UUID ownerId, long chipListingId) {
        return Api.refused();
    }
}
