/*
 * Data for one shop listing; only pm and online are mutable, and @JvmOverloads lets Java callers
 * omit them.
 */
package unnamed

class ShopListing @JvmOverloads constructor(
    val chipListingId: Long,
    val sellerName: String,
    val price: Long,
    val tier: Int,
    val stackNbt: ByteArray,
    val lines: MutableList<AffixValue>,
    val flags: MutableList<String>,
    var pm: Boolean = false,
    var online: Boolean = true
)
