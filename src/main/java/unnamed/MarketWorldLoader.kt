package unnamed

import net.minecraft.server.MinecraftServer
import su.selleria.borealisexpansion.market.inworld.MarketWorldData

class MarketWorldLoader {

    companion object {

        /**
         * Loads the market's [MarketWorldData] from the overworld's map storage,
         * creating and registering it if absent, then runs `assertLoadable`
         * before `afterLoad`.
         */
        fun load(server: MinecraftServer): MarketWorldData {
            // Looks up or creates the market data in the storage of world 0.
            val mapStorage = server.func_71218_a(0).func_175693_T()
                ?: error("the overworld has no MapStorage; the market cannot be loaded")
            val loaded = mapStorage.func_75742_a(MarketWorldData::class.java, "borealisexpansion_market") as MarketWorldData?
                ?: MarketWorldData().also { mapStorage.func_75745_a("borealisexpansion_market", it) }
            // afterLoad only runs once assertLoadable has returned.
            loaded.assertLoadable()
            loaded.afterLoad()
            return loaded
        }

    }

}
