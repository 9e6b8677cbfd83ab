/*
 * Loads the shop index kept under one fixed key in the overworld's MapStorage. When no saved index
 * exists, it registers a new empty ShopsWorldData there. Either way, it runs afterLoad on the
 * instance it returns.
 */
package unnamed

import net.minecraft.server.MinecraftServer
import su.selleria.borealisexpansion.shops.ShopsWorldData

/**
 * Opens (creating on first use) the overworld's [ShopsWorldData] from its MapStorage.
 */
class ShopsWorldDataAccess private constructor() {
    companion object {
        fun worldData(server: MinecraftServer): ShopsWorldData {
            val storage = checkNotNull(server.func_71218_a(0).func_175693_T()) {
                "the overworld has no MapStorage; the shop index cannot be loaded"
            }
            var data = storage.func_75742_a(
                ShopsWorldData::class.java,
                "borealisexpansion_shops"
            ) as ShopsWorldData?
            if (data == null) {
                // Registering the new instance under the same key lets later calls get this object
                // back instead of creating another.
                data = ShopsWorldData()
                storage.func_75745_a("borealisexpansion_shops", data)
            }
            data.afterLoad()
            return data
        }
    }
}
