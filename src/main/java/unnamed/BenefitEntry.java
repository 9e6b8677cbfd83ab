package unnamed;

import lombok.Value;

/** One chip trade of the player's log: bought or sold, the listing, and its begin and end time. */
@Value
public class BenefitEntry {
    TradeSide side;
    ShopListing listing;
    long beginTime;
    long endTime;
}
