package unnamed

import net.minecraft.client.Minecraft
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.network.FMLNetworkEvent
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "borealisexpansion", value = [Side.CLIENT])
object ShopNetworkClient {
    var isConnected: Boolean = false; private set

    // Applies the state sent by the server to the local stores and enables sending.
    fun sendSyncState(msg: ShopSyncState) {
        isConnected = true
        FavouriteTraders.DEFAULT.replaceAll(msg.favouriteTraders)
        FavouriteShops.DEFAULT.replaceAll(msg.favouriteShops)
        IgnoredOwners.setAll(msg.ignoredOwners)
        IgnoredPairs.DEFAULT.replacePairs(msg.pairs, msg.pairCap)
        
        var shops = mutableListOf<ShopFilter>()
        msg.savedShopSearches.forEach { p -> p.toShopFilterOrNull()?.let { shops.add(it) } }
        
        var recentShops = mutableListOf<ShopFilter>()
        msg.recentShopSearches.forEach { p -> p.toShopFilterOrNull()?.let { recentShops.add(it) } }
        
        FavouriteRecentStore.shops.restore(shops, recentShops)
        var bulk = mutableListOf<BulkSearch>()
        msg.savedBulkSearches.forEach { snap -> snap.toBulkSearchOrNull()?.let { bulk.add(it) } }
        var bulkRecent = mutableListOf<BulkSearch>()
        msg.recentBulkSearches.forEach { snap -> snap.toBulkSearchOrNull()?.let { bulkRecent.add(it) } }
        FavouriteRecentStore.bulkSearchHistory.restore(bulk, bulkRecent)
    }

    fun setFavorite(owner: String, on: Boolean) {
        val type = if(on) MessageType.FAV_ADD else MessageType.FAV_REMOVE
        val msg = ShopMessage.createText(type, owner)
        sendMessage(msg)
    }

    fun setIgnored(owner: String, on: Boolean) {
        val type = if(on) MessageType.IGNORE_ADD else MessageType.IGNORE_REMOVE
        val msg = ShopMessage.createText(type, owner)
        sendMessage(msg)
    }

    fun setIgnoredOwner(owner: String, on: Boolean) {
        val type = if(on) MessageType.IGNORE_OWNER_ADD else MessageType.IGNORE_OWNER_REMOVE
        val msg = ShopMessage.createText(type, owner)
        sendMessage(msg)
    }

    fun setIgnoredPair(pair: ItemPair, on: Boolean) {
        val type = if(on) MessageType.IGNORE_PAIR_ADD else MessageType.IGNORE_PAIR_REMOVE
        val msg = ShopMessage.createPair(type, pair)
        sendMessage(msg)
    }

    fun setSearchFavoriteShop(f: ShopFilter, on: Boolean) {
        val type = if(on) MessageType.SEARCH_FAV_ADD_SHOPS else MessageType.SEARCH_FAV_REMOVE_SHOPS
        val msg = ShopMessage.createShopSearch(type, f.toPref())
        sendMessage(msg)
    }

    fun addRecentShop(f: ShopFilter) {
        val msg = ShopMessage.createShopSearch(MessageType.RECENT_SHOPS, f.toPref())
        sendMessage(msg)
    }

    fun setSearchFavoriteBulk(s: BulkSearch, on: Boolean) {
        val type = if(on) MessageType.SEARCH_FAV_ADD_BULK else MessageType.SEARCH_FAV_REMOVE_BULK
        val msg = ShopMessage.createBulkSearch(type, s.toSnapshot())
        sendMessage(msg)
    }

    fun addRecentBulk(s: BulkSearch) {
        val msg = ShopMessage.createBulkSearch(MessageType.RECENT_BULK, s.toSnapshot())
        sendMessage(msg)
    }

    @SubscribeEvent
    @JvmStatic
    fun onDisconnect(event: FMLNetworkEvent.ClientDisconnectionFromServerEvent) {
        Minecraft.func_71410_x().func_152344_a { clearAll() }
    }

    private fun ShopFilter.toPref() = ShopSearchPref(
        category = this.item,
        mode = when (val k = this.kind) {
            is FilterKind.Empty -> 0
            is FilterKind.All -> 1
            is FilterKind.Stack -> 2
        }.toByte(),
        filter = (this.kind as? FilterKind.Stack)?.stack?.let { ItemKeyCodec.toKey(it) },
    )

    private fun BulkSearch.toSnapshot() = BulkSearchSnapshot(
        item = this.primaryKey,
        secondary = this.secondaryKey,
    )

    private fun BulkSearchSnapshot.toBulkSearchOrNull(): BulkSearch? {
        val primary = ItemKeyCodec.toStack(this.item) ?: return null
        val secondary = this.secondary?.let { ItemKeyCodec.toStack(it) ?: return null }
        return BulkSearch.create(primary, secondary)
    }

    private fun ShopSearchPref.toShopFilterOrNull(): ShopFilter? {
        val category = ItemKeyCodec.toStack(this.category) ?: return null
        val kind = when (this.mode.toInt()) {
            0 -> FilterKind.Empty
            1 -> FilterKind.All
            2 -> {
                val k = this.filter ?: return null
                FilterKind.Stack(ItemKeyCodec.toStack(k) ?: return null)
            }
            else -> return null
        }
        return ShopFilter.FACTORY.create(category, kind)
    }

    // Messages are only sent once the server has synced its state.
    private fun sendMessage(msg: IMessage) {
        if (!isConnected) return
        ShopNetwork.network.sendToServer(msg)
    }

    private fun clearAll() {
        isConnected = false
        FavouriteTraders.DEFAULT.replaceAll(emptyList())
        FavouriteShops.DEFAULT.replaceAll(emptyList())
        IgnoredOwners.setAll(emptyList())
        IgnoredPairs.DEFAULT.replacePairs(emptyList(), 250)
        FavouriteRecentStore.shops.restore(emptyList(), emptyList())
        FavouriteRecentStore.bulkSearchHistory.restore(emptyList(), emptyList())
    }
}
