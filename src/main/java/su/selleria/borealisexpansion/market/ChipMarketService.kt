package su.selleria.borealisexpansion.market

import java.util.UUID
import java.util.concurrent.CompletableFuture
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import unnamed.ChipBuyOutcome
import unnamed.ChipCancelOutcome
import unnamed.MarketMessage
import unnamed.MarketRejection

/**
 * The server side of the chip market: sends its answers to players and carries backend answers over to the
 * server thread.
 */
object ChipMarketService {
    /** Players owed chips (bought or returned) that could not be delivered yet. */
    val owed: MutableSet<UUID> = HashSet()

    /** Sends [message] to [player]. */
    fun send(player: EntityPlayerMP, message: IMessage) = MarketService.send(player, message)

    /** Once [source] has its value, hands it to [handler] on the server thread; a failure is logged under [label]. */
    fun <T> onServerThread(source: CompletableFuture<T>, label: String, handler: (T) -> Unit) =
        MarketService.onServerThread(source, label, handler)

    /** Runs [task] on the server thread to answer [future], failing [future] when that cannot happen. */
    fun <T> onServerThread(future: CompletableFuture<T>, label: String, task: () -> Unit) =
        MarketService.onServerThread(future, label, task)

    /** Buys the chip listing [chipListingId] for [player] at the [price] they saw, and answers them. */
    fun onBuy(player: EntityPlayerMP, chipListingId: Long, price: Long) {
        val mega = MarketService.mega
            ?: return send(player, rejected(MarketMessage.ActionType.BUY, MarketRejection.MARKET_UNAVAILABLE, chipListingId))
        onServerThread(mega.buyChip(player.func_110124_au(), chipListingId, price), "buyChip") { outcome: ChipBuyOutcome ->
            send(
                player, when (outcome) {
                    is ChipBuyOutcome.Bought -> MarketMessage(
                        MarketMessage.ActionType.BUY, MarketMessage.Result.OK, MarketRejection.GENERIC,
                        outcome.chipListingId, outcome.price,
                    )
                    is ChipBuyOutcome.Failed -> rejected(MarketMessage.ActionType.BUY, outcome.reason, chipListingId)
                }
            )
        }
    }

    /** Cancels [player]'s own chip listing [chipListingId], and answers them. */
    fun onCancel(player: EntityPlayerMP, chipListingId: Long) {
        val mega = MarketService.mega
            ?: return send(player, rejected(MarketMessage.ActionType.CANCEL, MarketRejection.MARKET_UNAVAILABLE, chipListingId))
        onServerThread(mega.cancelChipListing(player.func_110124_au(), chipListingId), "cancelChipListing") { outcome: ChipCancelOutcome ->
            send(
                player, when (outcome) {
                    is ChipCancelOutcome.Cancelled -> MarketMessage(
                        MarketMessage.ActionType.CANCEL, MarketMessage.Result.OK, MarketRejection.GENERIC,
                        outcome.chipListingId, 0L,
                    )
                    is ChipCancelOutcome.Failed -> rejected(MarketMessage.ActionType.CANCEL, outcome.reason, chipListingId)
                }
            )
        }
    }

    private fun rejected(kind: MarketMessage.ActionType, reason: MarketRejection, chipListingId: Long): IMessage =
        MarketMessage(kind, MarketMessage.Result.REJECTED, reason, chipListingId, 0L)
}
