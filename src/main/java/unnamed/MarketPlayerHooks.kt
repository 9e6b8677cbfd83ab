package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import su.selleria.borealisexpansion.market.ChipMarketService
import su.selleria.borealisexpansion.market.MarketService
import su.selleria.borealisexpansion.market.inworld.MarketPlayerListener
import su.selleria.borealisexpansion.market.mega.MarketBufferBridge

/**
 * Market hooks for player joins and leaves, server ticks and online-player sweeps.
 */
class MarketPlayerHooks internal constructor(private val server: MinecraftServer) : MarketHooks {
    /**
     * Registers the joining player with the buffer bridge and the chip market, then greets them.
     */
    override fun onJoin(player: EntityPlayerMP) {
        // The buffer bridge and chip market register the player before the greeting is sent.
        MarketBufferBridge.onPlayerJoined(player)
        ChipMarketService.onPlayerJoined(player)
        MarketService.greet(player)
    }

    /** Drops the market state held for the departing player. */
    override fun onLeave(player: EntityPlayerMP) {
        MarketBufferBridge.onPlayerLeft(player)
        // Each store below is keyed by the same player id from func_110124_au, so all of this
        // player's entries go together.
        MarketService.backend?.clearOwner(player.func_110124_au())
        MarketService.subscriptions.clear(player.func_110124_au())
        // Runs after the subscriptions are cleared so the focus no longer counts the departing
        // player.
        MarketService.mega?.refreshFocus()
        MarketService.marketCapable.remove(player.func_110124_au())
        MarketService.negotiatedVersion.remove(player.func_110124_au())
        MarketService.lastCatalogReadMs.remove(player.func_110124_au())
        MarketService.sessions.remove(player.func_110124_au())
        ChipMarketService.onPlayerLeft(player.func_110124_au())
    }

    /**
     * Ticks the chip market logs and the mega backend once per server tick.
     */
    override fun onTick() {
        ChipMarketService.tickLogs()
        MarketService.mega?.tick()
    }

    /**
     * Drops the market state of players that are no longer online.
     */
    override fun sweepOnlinePlayers() {
        // The online id set is built once and shared by every retain below.
        val online = server.func_184103_al().func_181057_v()
            .map { it.func_110124_au() }
            .toSet()
        val dropped = MarketService.subscriptions.sweep(online)
        // Focus is only recomputed when the sweep actually dropped subscriptions.
        if (dropped > 0) MarketService.mega?.refreshFocus()

        // Every store keeps only ids in the online set, matching what onLeave drops one player at
        // a time.
        MarketService.mega?.retainOnline(online)
        MarketBufferBridge.sweep(online)
        MarketService.marketCapable.retainAll(online)
        MarketService.negotiatedVersion.keys.retainAll(online)
        MarketService.lastCatalogReadMs.keys.retainAll(online)
        ChipMarketService.sweep(online)
        MarketService.sessions.keys.retainAll(online)

    }
}
