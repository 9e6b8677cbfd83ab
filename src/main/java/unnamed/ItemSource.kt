package unnamed

/**
 * Kinds of item source. Each entry is identified by its ordinal as a byte, see [id] and [fromId].
 */
enum class ItemSource {
    NETWORK,
    INVENTORY,
    CLAIMED,
    MIXED;

    /**
     * Ids follow declaration order, so reordering or inserting entries shifts every later id.
     */
    val id: Byte get() = ordinal.toByte()

    companion object {
        private val byId = values()

        /** Reads the id as unsigned; ids without an entry return null. */
        fun fromId(id: Byte): ItemSource? = byId.getOrNull(id.toInt() and 0xFF)
    }
}
