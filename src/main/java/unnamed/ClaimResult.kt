package unnamed

/** How a chip collection ended. */
sealed class ClaimResult {
    /** [delivered] chips reached the player; [capacityBlocked] stayed behind for want of room. */
    class Collected(val delivered: Int, val capacityBlocked: Int) : ClaimResult()
}
