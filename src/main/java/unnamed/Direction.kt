/*
 * Names the two directions of movement relative to the market: in or out.
 */
package unnamed

enum class Direction {
    INTO_MARKET, OUT_OF_MARKET
}
