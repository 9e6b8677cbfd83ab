package unnamed

/**
 * A bulk search preference: an item and an optional alternate.
 */
data class BulkSearchPref(
    val item: ItemKey2,
    val alternate: ItemKey2?,
) {
    /**
     * Prints the values without field names, for example "BulkSearchPref(a, null)" when there is
     * no alternate.
     */
    override fun toString(): String = "BulkSearchPref($item, $alternate)"
}
