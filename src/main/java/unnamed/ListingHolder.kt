/*
 * Exposes a replaceable InventoryLookup on its holder.
 */
package unnamed

interface ListingHolder {
    var lookup: InventoryLookup
}
