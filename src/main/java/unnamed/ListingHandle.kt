package unnamed

/** A listing of the item [key]'s book, as the in-world market hands it on. */
sealed class ListingHandle {
    abstract val key: ItemKey2

    /** The listing known by its id only. */
    class ById(override val key: ItemKey2, val listingId: Long) : ListingHandle()

    /** The listing with its view. */
    class WithView(override val key: ItemKey2, val view: ListingRow) : ListingHandle()

    /** The change that brings this listing to a viewer of [key]: one known by its view appears, one known by id only goes. */
    fun toChange(): ListingChange = when (this) {
        is ById -> ListingChange.Removed(key, listingId)
        is WithView -> ListingChange.Created(key, view)
    }
}
