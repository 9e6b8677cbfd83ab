/*
 * Gathers the market's numeric caps as compile-time constants for use across the package.
 */
package unnamed

object MarketLimits {

    const val MAX_OFFERS = 30
    const val MAX_CLAIMS = 50

    const val MAX_ORDERS = 50
    const val MAX_PER_PLAYER = 10
    const val MAX_RETRIES = 5
    const val MAX_PRICE = 250

    const val MAX_HISTORY = 2000
    const val MAX_ITEMS = 64

    const val MAX_NBT_BYTES = 256
}
