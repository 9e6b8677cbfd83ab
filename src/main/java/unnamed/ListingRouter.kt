package unnamed

object ListingRouter {
    fun isEnabled() =
        PrimaryListingStore.instance.isPageInRange() || !ListingStatus.instance.isAvailable()

    fun listingStore(): ListingStore =
        if (PrimaryListingStore.instance.isPageInRange()) PrimaryListingStore.instance as ListingStore
        else ListingStoreImpl()
}
