package unnamed

class ItemTransfer(val item: ItemKey, val amount: Long, val target: ItemKey, val timestamp: Long)
