package su.selleria.borealisexpansion.market

import java.util.UUID
import java.util.concurrent.CompletableFuture
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import net.minecraftforge.fml.common.FMLCommonHandler
import gg.borealis.megaserver.api.market.MarketApi
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend
import unnamed.CancelListingFallback
import unnamed.ExpansionMod
import unnamed.InventoryChangeMessage
import unnamed.ListingChange
import unnamed.MarketRejection
import unnamed.PacketHandler
import unnamed.Ready
import unnamed.TradeMessage
import unnamed.TradeOutcome2

/**
 * The server side of the bulk market: sends its answers to players and carries backend answers over to the
 * server thread.
 */
object MarketService {
    /** The running server, or null when there is none. */
    val server: MinecraftServer?
        get() = FMLCommonHandler.instance().minecraftServerInstance

    fun serverOrNull(): MinecraftServer? = server

    /** The mega server market once the hello installed it; null while the market stays on the in-world ledger. */
    @Volatile
    var mega: MegaMarketBackend? = null
        private set

    /** Settles the market hello on the in-world ledger. */
    fun settleHandshake() {
        mega = null
    }

    /** Settles the market hello on the mega server market [api], as the verdict [ready] allows. */
    fun installMega(server: MinecraftServer, api: MarketApi, ready: Ready) {
        mega = MegaMarketBackend(server, api, ready)
    }

    /** Cancels [player]'s own bulk listing [listingId], and answers them. */
    fun onCancel(player: EntityPlayerMP, listingId: Long) {
        val mega = mega ?: return send(player, resultOf(CancelListingFallback()))
        onServerThread(mega.cancelListing(player.func_110124_au(), listingId), "cancelListing") { outcome: TradeOutcome2 ->
            send(player, resultOf(outcome))
        }
    }

    /** The answer to a bulk listing cancel. */
    fun resultOf(outcome: TradeOutcome2): IMessage = when (outcome) {
        is TradeOutcome2.Completed ->
            TradeMessage(TradeMessage.Action.CANCEL, TradeMessage.Result.OK, MarketRejection.GENERIC, outcome.listingId, 0L)
        is TradeOutcome2.Rejected ->
            TradeMessage(TradeMessage.Action.CANCEL, TradeMessage.Result.REJECTED, outcome.reason, 0L, 0L)
    }

    /** Hands the listing [change] to the player [viewer] while they are online. */
    fun onDelta(viewer: UUID, change: ListingChange) {
        val player = server?.func_184103_al()?.func_177451_a(viewer) ?: return
        send(player, InventoryChangeMessage(change))
    }

    /** Sends [message] to [player]. */
    fun send(player: EntityPlayerMP, message: IMessage) {
        PacketHandler.network.sendTo(message, player)
    }

    /** Once [source] has its value, hands it to [handler] on the server thread; a failure is logged under [label]. */
    fun <T> onServerThread(source: CompletableFuture<T>, label: String, handler: (T) -> Unit) {
        source.whenComplete { value, error ->
            if (error != null) {
                ExpansionMod.logger.warn("Market {} failed", label, error)
                return@whenComplete
            }
            val s = server ?: return@whenComplete
            if (s.func_152345_ab()) handler(value) else s.func_152344_a { handler(value) }
        }
    }

    /**
     * Runs [task] on the server thread to answer [future]; when the server is gone or [task] fails before
     * answering, [future] is completed exceptionally so no caller waits forever.
     */
    fun <T> onServerThread(future: CompletableFuture<T>, label: String, task: () -> Unit) {
        val s = server
        if (s == null || !s.func_71278_l()) {
            future.completeExceptionally(IllegalStateException("Market $label: the server has stopped"))
            return
        }
        s.func_152344_a {
            try {
                task()
            } catch (e: Exception) {
                ExpansionMod.logger.warn("Market {} could not be answered", label, e)
                future.completeExceptionally(e)
            }
        }
    }
}
