/*
 * Listings plus a truncated flag, and EMPTY is not truncated.
 */
package unnamed

class ShopListingResult(
    val listings: List<ShopListing>,
    val truncated: Boolean
) { companion object { @JvmField val EMPTY = ShopListingResult(emptyList(), false) } }
