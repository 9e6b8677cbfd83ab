package unnamed

/** A page of chip listings to send a player; [isTruncated] when more matched than the page holds. */
class SellerRequest(val listings: List<ShopListing>, val isTruncated: Boolean)
