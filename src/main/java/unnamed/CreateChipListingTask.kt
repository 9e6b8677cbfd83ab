/*
 * Runs as a no-argument function that sends a chip listing request to the market backend. The
 * request carries the seller, name, stack NBT bytes, price and owner id. Without an owner id, the
 * future is completed with NO_OWNER at once and nothing is sent. Otherwise the backend's result
 * goes to ChipListingCallback along with the future, seller and escrow.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketChipCreateRequest

import java.util.UUID
import java.util.concurrent.CompletableFuture

import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

internal class CreateChipListingTask(
    private val playerId: UUID?,
    private val future: CompletableFuture<ChipListingResult>,
    private val sellerId: UUID,
    private val name: String,
    private val stackNbt: ByteArray,
    private val price: Long,
    private val marketBackend: MegaMarketBackend,
    private val escrow: Escrow
) : () -> Unit {
    override fun invoke() {
        // Copied to a local so the null check smart-casts it to a non-null UUID.
        val ownerId = playerId
        if (ownerId == null) {
            future.complete(ChipListingResult.Failure.NO_OWNER)
            return
        }

        marketBackend.market
            .createChipListing(MarketChipCreateRequest(sellerId, name, stackNbt, price, ownerId))
            .whenComplete(
                ChipListingCallback(
                    backend = marketBackend,
                    future = future,
                    sellerId = sellerId,
                    escrow = escrow
                )
            )
    }
}
