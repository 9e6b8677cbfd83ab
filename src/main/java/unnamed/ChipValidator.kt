package unnamed

/** Validation of a single presented chip stack. */
object ChipValidator {
    /** The last valid slot index (slots are 0..LAST_INDEX inclusive). */
    const val LAST_INDEX = 36

    /** The number of valid slots. */
    const val SLOT_COUNT = 37

    /**
     * True only for 0 through 36 inclusive, so negative indices and SLOT_COUNT itself are
     * rejected.
     */
    fun ischipPresent(index: Int): Boolean = index in 0..LAST_INDEX

    /** Why a chip was rejected. */
    enum class ChipCheckError { NOT_A_CHIP, UNREADABLE, NOT_ONE }

    /** The first failure for the chip, or null when it is a single readable chip. */
    fun validate(itemId: String?, count: Int, hasTag: Boolean, serial: Int): ChipCheckError? = when {
        // Checks run in this order and only the first failure is reported. An unknown id outranks
        // a bad count, which outranks a missing tag.
        !ChipRegistry.isKnownId(itemId) -> ChipCheckError.NOT_A_CHIP
        count != 1 -> ChipCheckError.NOT_ONE
        !hasTag -> ChipCheckError.UNREADABLE
        // Serial 0 and negative serials count as unreadable.
        serial !in 1..8192 -> ChipCheckError.UNREADABLE
        else -> null
    }

    /** True if the chip is valid (see [validate]). */
    fun isValid(itemId: String?, count: Int, hasTag: Boolean, serial: Int): Boolean =
        validate(itemId, count, hasTag, serial) == null
}
