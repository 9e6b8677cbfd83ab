package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import java.util.UUID

/**
 * [InventoryLookup] backed by the running server: [findEscrow] and [findInventory] both wrap the
 * online player with the given UUID, and give null when that player is not online.
 */
class ServerInventoryLookup(
    private val server: MinecraftServer
) : InventoryLookup {
    override fun findEscrow(playerUuid: UUID): ItemExtractor? {
        val player = lookupServerPlayer(playerUuid) ?: return null
        return PlayerInventoryTransfer(player)
    }

    /**
     * Looks the player up afresh on each call, so a player who has left gives null here too.
     */
    override fun findInventory(playerUuid: UUID): TradePolicy? = lookupServerPlayer(playerUuid)?.let(::PlayerMarketSink)

    private fun lookupServerPlayer(uuid: UUID): EntityPlayerMP? = server.func_184103_al().func_177451_a(uuid)
}
