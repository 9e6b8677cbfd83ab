package unnamed

/** Items waiting to be collected from the bulk market: [count] of [item]. */
class Claim(val item: ItemKey2, val count: Long)
