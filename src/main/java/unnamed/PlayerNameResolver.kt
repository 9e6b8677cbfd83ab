/*
 * Looks up a player's name by UUID through the market backend, and can be passed wherever a (UUID)
 * -> String? function is expected.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.InWorldMarketBackend
import java.util.UUID

class PlayerNameResolver(private val backend: InWorldMarketBackend) : (UUID) -> String? {

    /**
     * Yields null whenever backend.online returns null for uuid or any later step in the safe-call
     * chain is null.
     */
    fun nameOf(uuid: UUID): String? = backend.online(uuid)?.func_146103_bH()?.name

    override fun invoke(uuid: UUID): String? = nameOf(uuid)
}
