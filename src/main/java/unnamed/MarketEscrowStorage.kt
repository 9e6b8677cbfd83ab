package unnamed

import net.minecraft.world.World
import su.selleria.borealisexpansion.market.mega.MarketOutgoingWorldData

/**
 * Escrow-Daten als [MarketOutgoingWorldData] im Per-World-Storage einer Welt.
 * Helpers regeln Lazy-Anlage und einen Lookup ohne Seiteneffekte.
 */
object MarketEscrowStorage {

    /**
     * Liefert (und erzeugt bei Bedarf) die Storage-Instanz für diese Welt.
     */
    fun getOrCreate(world: World): MarketOutgoingWorldData? {
        // Ohne Per-World-Storage liefern wir null statt einer neuen Instanz.
        val storage = world.perWorldStorage ?: return null
        // Looks up first so an existing instance is reused. A new one is registered under the same
        // key so later find calls return it.
        return find(world) ?: MarketOutgoingWorldData().also {
            storage.func_75745_a("borealisexpansion_market_escrow", it)
        }
    }

    /** Nur nachschlagen, keine Neuanlage. */
    fun find(world: World): MarketOutgoingWorldData? =
        world.perWorldStorage?.func_75742_a(
            MarketOutgoingWorldData::class.java, "borealisexpansion_market_escrow"
        ) as MarketOutgoingWorldData?
}
