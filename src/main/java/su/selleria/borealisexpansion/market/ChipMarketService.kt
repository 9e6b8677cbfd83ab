package su.selleria.borealisexpansion.market

import java.util.UUID
import java.util.concurrent.CompletableFuture
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraftforge.fml.common.network.simpleimpl.IMessage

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
}
