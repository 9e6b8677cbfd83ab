package unnamed

/** A chip collection under way: [delivered] chips handed over so far, [capacityBlocked] left for want of room. */
class ClaimState(val delivered: Int, val capacityBlocked: Int)
