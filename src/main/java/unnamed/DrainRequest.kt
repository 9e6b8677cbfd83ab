package unnamed

import java.util.UUID
import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.mega.MegaMarketBackend

/**
 * Asks the backend's drain to deliver [uuid], continuing with a [DrainCallback] for the
 * player and anchor.
 */
private class DrainRequest(
    val backend: MegaMarketBackend,
    val uuid: UUID,
    val player: EntityPlayerMP,
    val anchor: Anchor,
) : () -> ItemDelivery.Result {
    /**
     * Invoking the request is the same as calling requestDrain, so it fits wherever a no-argument
     * delivery function is expected.
     */
    override fun invoke(): ItemDelivery.Result = requestDrain()

    fun requestDrain(): ItemDelivery.Result = backend.drain.deliver(uuid, DrainCallback(backend, player, anchor))
}
