/*
 * Enumerates two categories, INVENTORY and NETWORK, with no further data or behaviour.
 */
package unnamed

enum class Kind {
    INVENTORY,
    NETWORK,
}
