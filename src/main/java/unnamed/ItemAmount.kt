package unnamed

/**
 * An [ItemKey2] together with an amount.
 */
class ItemAmount(val item: ItemKey2, val amount: Long)
