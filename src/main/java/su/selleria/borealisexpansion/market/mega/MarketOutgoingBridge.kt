package su.selleria.borealisexpansion.market.mega

import java.util.UUID
import net.minecraftforge.fml.common.FMLCommonHandler

/**
 * Items leaving this server for the mega server market: the escrow endpoints they are sent from and the
 * returns being claimed back.
 */
object MarketOutgoingBridge {
    /** Escrow endpoints whose registration is under way. */
    val registering: MutableSet<UUID> = HashSet()

    /** Escrow endpoints registered with the mega server. */
    val registered: MutableSet<UUID> = HashSet()

    /** Return claims being drained. */
    val draining: MutableSet<UUID> = HashSet()

    /** Runs [task] on the server thread; dropped once the server has stopped. */
    fun onServerThread(task: () -> Unit) {
        val server = FMLCommonHandler.instance().minecraftServerInstance ?: return
        if (!server.func_71278_l()) return
        server.func_152344_a { task() }
    }
}
