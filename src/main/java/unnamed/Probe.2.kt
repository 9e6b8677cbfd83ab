package unnamed

import com.prototype.warps.api.TeleportResult
import com.prototype.warps.api.WarpView
import com.prototype.warps.api.WarpsApi
import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.shops.WarpInfo

/** Probe of the optional Warps API; degrades to "unavailable" when it is absent. */
internal object Probe {
    fun isAvailable(): Boolean = WarpsApi.get() != null

    /** Public warps only; empty when the API is absent. */
    fun publicWarps(max: Int): List<WarpInfo> {
        val api = WarpsApi.get() ?: return emptyList()
        return api.publicWarps(max).filter { it.isPublicAll }.map { it.toWarpInfo() }
    }

    /** Teleports the player to the given warp, or returns [TeleportStatus.UNAVAILABLE] when the API is absent. */
    fun teleport(player: EntityPlayerMP, name: String): TeleportStatus {
        val api = WarpsApi.get() ?: return TeleportStatus.UNAVAILABLE
        return when (api.teleport(player, name)) {
            TeleportResult.OK -> TeleportStatus.OK
            TeleportResult.NO_SUCH_WARP -> TeleportStatus.NO_SUCH_WARP
            TeleportResult.WORLD_UNLOADED -> TeleportStatus.WORLD_UNLOADED
            TeleportResult.UNSAFE -> TeleportStatus.UNSAFE
            TeleportResult.DISABLED -> TeleportStatus.DISABLED
            else -> TeleportStatus.DENIED
        }
    }

    private fun WarpView.toWarpInfo() =
        WarpInfo(name, dimension, x, y, z, isPublicAll)
}
