package unnamed

class OrderSlot(val profession: ListingRow, val status: TradeLimits.OrderState, val price: Long)
