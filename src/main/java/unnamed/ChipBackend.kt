/*
 * Declares the chip operations a backend must offer: an on/off switch, a ready callback, and
 * lookups, listings, purchases, transfers and withdrawals per player UUID. Most calls return a
 * CompletableFuture. The enable switch, whenReady, getDelivery and forEachAccount do not.
 */
package unnamed

import net.minecraft.item.ItemStack
import java.util.UUID
import java.util.concurrent.CompletableFuture

internal interface ChipBackend {
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun whenReady(action: () -> Unit)
    fun listChips(uuid: UUID): CompletableFuture<List<Transaction>>
    fun listChipListings(uuid: UUID): CompletableFuture<List<ChipListing>>
    fun buyChip(uuid: UUID, search: ChipSearchQuery): CompletableFuture<ChipListings>
    fun getProfile(uuid: UUID): CompletableFuture<ChipAccount>
    /**
     * Omitting bidding creates a fixed-price listing, since it defaults to false.
     */
    fun createChipListing(
        uuid: UUID, amount: Int, items: ItemStack, pricePer: Long, bidding: Boolean = false,
    ): CompletableFuture<ChipListingResult>

    /**
     * The sender is a UUID, but the recipient is a Long.
     */
    fun transferChips(from: UUID, to: Long, amount: Long): CompletableFuture<TransferResult>

    fun getHistory(uuid: UUID): CompletableFuture<ChipHistory>
    fun getWallet(uuid: UUID): CompletableFuture<Wallet>
    fun getDelivery(uuid: UUID): DeliveryStatus
    fun withdrawChips(uuid: UUID, amount: Long): CompletableFuture<ChipRef>
    fun forEachAccount(action: (AccountReceipt) -> Unit)
}
