package unnamed

class Drain(
    val delivered: Int,
    val remaining: Int,
    val capacityBlocked: Boolean = false,
    /** True when stacks were rotated; counts as movement even when nothing was delivered. */
    val rotated: Boolean = false
) {
    /**
     * Stays true when stacks were only rotated, so check didMove for progress.
     */
    val isNothingDelivered: Boolean
        get() = delivered == 0

    val didMove: Boolean
        get() = delivered > 0 || rotated
}
