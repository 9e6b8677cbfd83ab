package unnamed

/** A handle on a chip listing, by id or by target. */
sealed class ChipRef {
    class ById(val listingId: Long) : ChipRef()
    /**
     * Refers by target map rather than by listing id.
     */
    class ByTarget(val target: EntryMap) : ChipRef()
}
