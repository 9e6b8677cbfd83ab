package su.selleria.borealisexpansion.market

import java.util.UUID
import java.util.concurrent.CompletableFuture
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import unnamed.BenefitSyncMessage
import unnamed.ChipBuyOutcome
import unnamed.ChipCancelOutcome
import unnamed.DealState
import unnamed.MarketMessage
import unnamed.MarketRejection
import unnamed.MarketSearchQuery
import unnamed.PositionedActionMessage
import unnamed.ThrottleGate

/**
 * The server side of the chip market: sends its answers to players and carries backend answers over to the
 * server thread.
 */
object ChipMarketService {
    /** Players owed chips (bought or returned) that could not be delivered yet. */
    val owed: MutableSet<UUID> = HashSet()

    /** Holds back a player's next chip trade log request until the one under way is answered. */
    val logThrottle = ThrottleGate<UUID>(0L)

    /** Sends [message] to [player]. */
    fun send(player: EntityPlayerMP, message: IMessage) = MarketService.send(player, message)

    /** Tells [player] their chip trade log cannot be had now. */
    fun sendLogUnavailable(player: EntityPlayerMP) = send(player, BenefitSyncMessage.create(DealState.EMPTY))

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

    /** A chip search: no back end in the project serves it, so the player is told the market is unavailable. */
    fun onSearch(player: EntityPlayerMP, query: MarketSearchQuery, pos: BlockPos?) =
        send(player, rejected(MarketMessage.ActionType.QUERY, MarketRejection.MARKET_UNAVAILABLE, 0L))

    /** Listing a chip: no back end in the project serves it, so the player is told the market is unavailable. */
    fun onCreate(player: EntityPlayerMP, stampCount: Int, stack: ItemStack, price: Long, pos: BlockPos?, confirmed: Boolean) =
        send(player, rejected(MarketMessage.ActionType.CREATE, MarketRejection.MARKET_UNAVAILABLE, 0L))

    /** Own chips, collecting and the trade log: no back end in the project serves them; closing needs no answer. */
    fun onAction(player: EntityPlayerMP, action: PositionedActionMessage.Action, pos: BlockPos?) {
        val kind = when (action) {
            PositionedActionMessage.Action.CLOSE -> return
            PositionedActionMessage.Action.LOG -> return sendLogUnavailable(player)
            PositionedActionMessage.Action.COLLECT -> MarketMessage.ActionType.COLLECT
            else -> MarketMessage.ActionType.QUERY
        }
        send(player, rejected(kind, MarketRejection.MARKET_UNAVAILABLE, 0L))
    }

    private fun rejected(kind: MarketMessage.ActionType, reason: MarketRejection, chipListingId: Long): IMessage =
        MarketMessage(kind, MarketMessage.Result.REJECTED, reason, chipListingId, 0L)

    /** A joining player: the chip market holds nothing for them without its back end. */
    fun onPlayerJoined(player: EntityPlayerMP) {}

    /** Forgets the trade log throttle of a player who left. */
    fun onPlayerLeft(uuid: UUID) = logThrottle.clearThrottle(uuid)

    /** The chip trade logs have no back end to poll. */
    fun tickLogs() {}

    /** Forgets the trade log throttle of the players no longer [online]. */
    fun sweep(online: Set<UUID>) = logThrottle.retainKeys(online)
}
