package su.selleria.borealisexpansion.market.mega

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.market.MarketApi
import gg.borealis.megaserver.api.market.MarketCancelResult
import java.util.UUID
import java.util.concurrent.CompletableFuture
import net.minecraft.server.MinecraftServer
import unnamed.BuyChipHandler
import unnamed.CancelListingAction
import unnamed.CancelListingFallback
import unnamed.CancelChipListingCallback
import unnamed.ChipBuyOutcome
import unnamed.ChipCancelOutcome
import unnamed.ExpansionMod
import unnamed.InventoryLookup
import unnamed.Ready
import unnamed.ServerInventoryLookup
import unnamed.ListingCancelOutcome

/**
 * The market on the mega server. Its answers arrive on the mega server's threads; [hop] and [hopAnswering]
 * carry each continuation over to the server thread.
 */
class MegaMarketBackend(
    private val server: MinecraftServer,
    val market: MarketApi,
    val ready: Ready,
) {
    /** Where items put in escrow are taken from: the online players of [server]. */
    val itemAccess: InventoryLookup = ServerInventoryLookup(server)

    /** Told when a seller's state (listings, proceeds, quote) changed. */
    var sellerSink: ((UUID) -> Unit)? = null

    /** Told when the chip listings must be fetched again as a whole. */
    var chipResyncSink: (() -> Unit)? = null

    /** Players who started a market move from this server; their arrivals are drained here. */
    val initiators: MutableSet<UUID> = HashSet()

    /** Of [initiators], those whose items arrived and wait to be drained. */
    val arrivalsDue: MutableSet<UUID> = LinkedHashSet()

    @Volatile
    private var chipLogReported = false

    /** Runs [task] on the server thread; dropped once the server has stopped. */
    fun hop(task: () -> Unit) {
        if (!server.func_71278_l()) return
        server.func_152344_a { task() }
    }

    /**
     * Runs [stillThere] on the server thread to answer [future]; when the server is gone or the task fails
     * before answering, [future] gets [fallback] so no caller waits forever.
     */
    fun <T> hopAnswering(future: CompletableFuture<T>, label: String, fallback: () -> T, stillThere: () -> Unit) {
        if (!server.func_71278_l()) {
            future.complete(fallback())
            return
        }
        server.func_152344_a {
            try {
                stillThere()
            } catch (e: Exception) {
                ExpansionMod.logger.warn("Market service {} could not be answered", label, e)
                future.complete(fallback())
            }
        }
    }

    /** The value of an answer, or null (logged) when it failed, was refused or carried nothing. */
    fun <T> valueOf(result: OperationResult<T>?, error: Throwable?, label: String): T? {
        if (error != null) {
            if (isUnimplemented(error)) ExpansionMod.logger.debug("Market service does not serve {}", label)
            else ExpansionMod.logger.warn("Market service {} failed", label, error)
            return null
        }
        if (result == null) {
            ExpansionMod.logger.warn("Market service {} answered nothing", label)
            return null
        }
        if (!result.isOk) {
            ExpansionMod.logger.warn("Market service {} refused: {}", label, result.error.map { it.toString() }.orElse("unknown"))
            return null
        }
        return result.value.orElse(null)
    }

    /** True when the failure says the market service does not offer the call at all. */
    fun isUnimplemented(error: Throwable): Boolean =
        generateSequence(error) { it.cause }.any { it is UnsupportedOperationException || it is AbstractMethodError }

    /** Reports once that the chip trade log is not served. */
    fun chipLogUnsupported(message: String, error: Throwable?) {
        if (chipLogReported) return
        chipLogReported = true
        if (error == null) ExpansionMod.logger.info("Market: {}", message)
        else ExpansionMod.logger.info("Market: {}", message, error)
    }

    /** Buys the chip listing [chipListingId] for [buyerId] at the [price] the buyer saw. */
    fun buyChip(buyerId: UUID, chipListingId: Long, price: Long): CompletableFuture<ChipBuyOutcome> {
        val future = CompletableFuture<ChipBuyOutcome>()
        market.buyChip(buyerId, chipListingId, price).whenComplete(BuyChipHandler(this, future, buyerId))
        return future
    }

    /** Cancels [ownerId]'s chip listing [chipListingId]. */
    fun cancelChipListing(ownerId: UUID, chipListingId: Long): CompletableFuture<ChipCancelOutcome> {
        val future = CompletableFuture<ChipCancelOutcome>()
        market.cancelChipListing(ownerId, chipListingId).whenComplete(CancelChipListingCallback(this, future, ownerId))
        return future
    }

    /** Cancels [ownerId]'s bulk listing [listingId]. */
    fun cancelListing(ownerId: UUID, listingId: Long): CompletableFuture<ListingCancelOutcome> {
        val future = CompletableFuture<ListingCancelOutcome>()
        market.cancelListing(ownerId, listingId).whenComplete { result: OperationResult<MarketCancelResult>?, error: Throwable? ->
            hopAnswering(future, "cancelListing", CancelListingFallback, CancelListingAction(this, result, error, future, ownerId))
        }
        return future
    }

    fun notifySeller(uuid: UUID) {
        sellerSink?.invoke(uuid)
    }

    /** The stream of listing changes follows what players view; the stand-in mega server streams nothing. */
    fun refreshFocus() {}

    /** Per-tick work of the mega server market; the stand-in has none due. */
    fun tick() {}

    /** Forgets what is kept for players that went offline. */
    fun retainOnline(online: Set<UUID>) {
        arrivalsDue.retainAll(online)
    }
}
