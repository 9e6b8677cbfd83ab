/*
 * Function that returns a listing's owner name for any listing passed in.
 */
package unnamed

object ListingOwnerName : (Listing) -> String {
    override fun invoke(key: Listing) = key.ownerName
}
