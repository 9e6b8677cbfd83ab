// Stand-in for the Borealis mega server API (gg.borealis.megaserver.api): the auctions shown on auction blocks; lots are kept in-process.
package gg.borealis.megaserver.api.auction;

import gg.borealis.megaserver.api.ApiFuture;
import gg.borealis.megaserver.api.OperationError;
import gg.borealis.megaserver.api.OperationResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuctionApi {
    private final Map<Integer, Lot> lots = new HashMap<>();

    public synchronized ApiFuture<OperationResult<Integer>> placeBid(int auctionId, UUID bidderId, String bidderName) {
        Lot lot = lots.get(auctionId);
        if (lot == null || lot.endsAt <= System.currentTimeMillis() / 1000)
            return ApiFuture.completed(OperationResult.error(new OperationError(404, "no auction is running")));
        int bid = lot.nextBid;
        lot.nextBid = bid + (bid - lot.currentBid);
        lot.currentBid = bid;
        lot.bidderId = bidderId;
        lot.bidderName = bidderName;
        return ApiFuture.completed(OperationResult.ok(bid));
    }

    private static final class Lot {
        int currentBid;
        int nextBid;
        long endsAt;
        UUID bidderId;
        String bidderName;
    }
}
