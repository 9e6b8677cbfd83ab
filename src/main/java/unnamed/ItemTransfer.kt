/*
 * Plain value holder; it is not a data class, so equality is by identity.
 */
package unnamed

class ItemTransfer(val item: ItemKey2, val amount: Long, val target: ItemKey2, val timestamp: Long)
