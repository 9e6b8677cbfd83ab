package unnamed

import net.minecraft.util.math.BlockPos
import java.util.UUID
import java.util.concurrent.CompletableFuture

/**
 * Per-owner calls take the owner's UUID; getAllListings, getMaxListings, isReady, isOpen and reset
 * take no owner.
 */
internal interface ListingBackend {
    fun isReady(): Boolean
    fun searchListings(uuid: UUID, request: MarketSearchQuery): CompletableFuture<List<Listing>>
    fun getAllListings(): CompletableFuture<List<Listing>>
    /**
     * A null request is allowed by the signature.
     */
    fun rememberQuery(uuid: UUID, request: MarketSearchQuery?)
    fun createListing(uuid: UUID, listing: NewListing): CompletableFuture<ListingResult>
    fun placeBid(uuid: UUID, bid: BidRequest): CompletableFuture<BidResult>
    fun getListing(uuid: UUID, listingId: Long): CompletableFuture<ListingCancelOutcome>
    fun getBids(uuid: UUID): CompletableFuture<List<Bid>>
    fun getPayout(uuid: UUID): CompletableFuture<Payout>
    fun getWalletInfo(uuid: UUID): CompletableFuture<Wallet>
    fun getMyListings(uuid: UUID): CompletableFuture<List<OwnListing>>
    /**
     * Takes no owner, so the limit is the same for every owner.
     */
    fun getMaxListings(): Int

    /** Current count of owner's active listings; 0 by default. */
    fun countListings(uuid: UUID): Int = 0

    /** Pin an owner's listings to a specific block; no-op by default. */
    fun placeAt(uuid: UUID, slot: Int, pos: BlockPos) {}

    /** Drop an owner's position override; no-op by default. */
    fun clearOwner(uuid: UUID) {}

    fun isOpen(): Boolean

    /**
     * Each change carries the owner's UUID, so one listener covers all owners.
     */
    fun onListingChanged(listener: (uuid: UUID, change: ListingChange) -> Unit)
    fun onActivity(listener: (uuid: UUID, activity: MarketActivity) -> Unit)

    fun getActivity(uuid: UUID): CompletableFuture<List<MarketActivity>>

    /** Visit every UUID that has an account on this backend. */
    fun forEachOwner(action: (UUID) -> Unit)

    fun reset()
}
