package su.selleria.borealisexpansion.market.mega

import gg.borealis.megaserver.api.Api
import java.util.UUID
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraftforge.fml.common.FMLCommonHandler
import unnamed.EndpointRegistrationCallback

/**
 * The arrival buffer of each online player on the mega server: items sent to a player land in their buffer
 * endpoint, which is registered on join and opened (armed) once its arrivals are fully accounted.
 */
object MarketBufferBridge {
    /** Players whose buffer endpoint is being registered or accounted. */
    val pending: MutableSet<UUID> = HashSet()

    /** Players whose buffer is open, with the endpoint their arrivals land in. */
    val armed: MutableMap<UUID, UUID> = HashMap()

    /** The buffer endpoint of [playerId]. */
    fun endpointOf(playerId: UUID): UUID = UUID.nameUUIDFromBytes("borealisexpansion:market-buffer:$playerId".toByteArray())

    /** Registers the joining player's buffer endpoint, then accounts its arrivals up to now. */
    fun onPlayerJoined(player: EntityPlayerMP) {
        if (!Api.isFullImplementation()) return
        val playerId = player.func_110124_au()
        if (armed.containsKey(playerId) || !pending.add(playerId)) return
        val api = Api.transfer()
        val targetId = endpointOf(playerId)
        api.registerTarget(targetId, playerId)
            .whenComplete(EndpointRegistrationCallback(playerId, api, targetId, System.currentTimeMillis()))
    }

    /** Closes the departing player's buffer. */
    fun onPlayerLeft(player: EntityPlayerMP) {
        val playerId = player.func_110124_au()
        pending.remove(playerId)
        armed.remove(playerId)
    }

    /** Opens the buffer of [playerId], whose arrivals land in [targetId]. */
    fun arm(playerId: UUID, targetId: UUID) {
        armed[playerId] = targetId
    }

    /** Drops the buffers of players no longer [online]. */
    fun sweep(online: Set<UUID>) {
        pending.retainAll(online)
        armed.keys.retainAll(online)
    }

    /** Runs [task] on the server thread; dropped once the server has stopped. */
    fun onServerThread(task: () -> Unit) {
        val server = FMLCommonHandler.instance().minecraftServerInstance ?: return
        if (!server.func_71278_l()) return
        server.func_152344_a { task() }
    }
}
