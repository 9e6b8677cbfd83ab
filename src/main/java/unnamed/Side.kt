/*
 * Marks which direction a party trades: selling or buying.
 */
package unnamed

enum class Side {
    SELLS,
    BUYS,
}
