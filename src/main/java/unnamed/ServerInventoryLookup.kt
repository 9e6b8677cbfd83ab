package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import java.util.UUID

/**
 * [InventoryLookup] backed by the running server: [findEscrow] and [findListing] both wrap the
 * online player with the given UUID, and give null when that player is not online.
 */
class ServerInventoryLookup(
    private val server: MinecraftServer
) : InventoryLookup {
    override fun findEscrow(playerUuid: UUID): TransferSource? {
        val player = lookupServerPlayer(playerUuid) ?: return null
        return PlayerInventoryTransfer(player)
    }

    override fun findListing(playerUuid: UUID): ListingSource? = lookupServerPlayer(playerUuid)?.let(::PlayerListing)

    private fun lookupServerPlayer(uuid: UUID): EntityPlayerMP? = server.func_184103_al().func_177451_a(uuid)
}
