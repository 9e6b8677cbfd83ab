package unnamed

import net.minecraft.entity.player.EntityPlayerMP

/**
 * Market callbacks for players joining and leaving, server ticks and stopping.
 */
interface MarketHooks {
    /**
     * These first three hooks have no default body, so every implementation must supply them.
     */
    fun onJoin(player: EntityPlayerMP)

    fun onLeave(player: EntityPlayerMP)

    fun onTick()

    /** Does nothing unless overridden. */
    fun onStop() {}

    /** Does nothing unless overridden. */
    fun sweepOnlinePlayers() {}
}
