/*
 * Item identifier with a metadata value, compared by both fields.
 */
package unnamed

data class ItemKey2(
    val itemId: String,
    val meta: Int = 0,
) {
    /**
     * Meta 0 prints only the id, so "stone" rather than "stone#0".
     */
    override fun toString(): String = if (meta == 0) itemId else "$itemId#$meta"
}
