package unnamed

import com.prototype.warps.api.TeleportResult
import com.prototype.warps.api.WarpView
import com.prototype.warps.api.WarpsApi
import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.shops.WarpInfo

/** Probe of the optional Warps API; degrades to "unavailable" when it is absent. */
internal object WarpsPresence {
    fun isAvailable(): Boolean = WarpsApi.get() != null

    /** Public warps only; empty when the API is absent. */
    fun publicWarps(max: Int): List<WarpInfo> {
        val api = WarpsApi.get() ?: return emptyList()
        return api.publicWarps(max).filter { it.isPublicAll }.map { it.toWarpInfo() }
    }

    /** Teleports the player to the given warp, or returns [WarpResultMessage.Result.UNAVAILABLE] when the API is absent. */
    fun teleport(player: EntityPlayerMP, name: String): WarpResultMessage.Result {
        val api = WarpsApi.get() ?: return WarpResultMessage.Result.UNAVAILABLE
        return when (api.teleport(player, name)) {
            TeleportResult.OK -> WarpResultMessage.Result.OK
            TeleportResult.NO_SUCH_WARP -> WarpResultMessage.Result.NO_SUCH_WARP
            TeleportResult.WORLD_UNLOADED -> WarpResultMessage.Result.WORLD_UNLOADED
            TeleportResult.UNSAFE -> WarpResultMessage.Result.UNSAFE
            TeleportResult.DISABLED -> WarpResultMessage.Result.DISABLED
            else -> WarpResultMessage.Result.DENIED
        }
    }

    private fun WarpView.toWarpInfo() =
        WarpInfo(name, dimension, x, y, z, isPublicAll)
}
