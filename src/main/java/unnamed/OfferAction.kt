/*
 * Lists the four actions on an offer: buy, create, cancel, collect.
 */
package unnamed

enum class OfferAction {
    BUY,
    CREATE,
    CANCEL,
    COLLECT
}
