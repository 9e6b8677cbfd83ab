package unnamed

/** A listing of the item [key]'s book, as the in-world market hands it on. */
sealed class ListingHandle {
    abstract val key: ItemKey2

    /** The listing known by its id only. */
    class ById(override val key: ItemKey2, val listingId: Long) : ListingHandle()
}
