/*
 * Search preference pairing a category with a mode byte and an optional filter.
 */
package unnamed

data class ShopSearchPref(
    val category: ItemKey2,
    val mode: Byte,
    val filter: ItemKey2?
) {
    /**
     * `NONE` and `EMPTY` both require a null filter, while `FILLED` requires a filter. Any other
     * mode byte, such as 3, never matches.
     */
    fun matchesMode(): Boolean = when(mode) {
        MODE_NONE -> filter == null
        MODE_EMPTY -> filter == null
        MODE_FILLED -> filter != null
        else -> false
    }

    override fun toString(): String = "ShopSearchPref($category, $mode, $filter)"

    companion object {
        const val MODE_NONE: Byte = 0x00
        const val MODE_EMPTY: Byte = 0x01
        const val MODE_FILLED: Byte = 0x02
    }
}
