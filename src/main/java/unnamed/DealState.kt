package unnamed

class DealState(
    val available: Boolean,
    val deals: List<Deal>,
) {
    companion object {
        @JvmField
        val EMPTY = DealState(false, emptyList())
    }
}
