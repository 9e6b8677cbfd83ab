package su.selleria.borealisexpansion.market.inworld

import java.util.UUID
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import unnamed.InventoryLookup
import unnamed.ServerInventoryLookup

/** The market kept in this server's own world, on [server]. */
class InWorldMarketBackend(val server: MinecraftServer) {
    /** The player with [uuid] while they are online here, else null. */
    fun online(uuid: UUID): EntityPlayerMP? = server.func_184103_al().func_177451_a(uuid)

    /** Reaches the items of the players on [server]. */
    fun getItemAccess(): InventoryLookup = ServerInventoryLookup(server)
}
