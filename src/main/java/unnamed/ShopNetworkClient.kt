/*
 * Client-side singleton that mirrors the server's per-player market preferences into local stores
 * and sends each change back to the server. sendSyncState fills the favourite traders, ignore
 * sets, ignored pairs and saved and recent searches from a MarketPrefs message and sets
 * isConnected. Each setter encodes one change as a PayloadMessage, and sendMessage drops it while
 * isConnected is false. On client disconnect, clearAll resets the flag and empties every store.
 * Searches are converted between ShopSearch or BulkSearch and their stored pref form through
 * ItemStackCodec keys.
 */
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
    /**
     * True only from a server sync until the next disconnect; sendMessage checks it, and only this
     * object can change it.
     */
    var isConnected: Boolean = false; private set

    // Applies the state sent by the server to the local stores and enables sending.
    fun sendSyncState(msg: MarketPrefs) {
        isConnected = true
        TradeClientHandler.onWindowChanged(TradeLimits.MAX_LEVEL, 4, false, false)
        ChipTradingClient.onWindowChanged(TradeLimits.MAX_LEVEL, 2, false, false)
        FavouriteTraderSet.DEFAULT.replaceAll(msg.favouriteTraders)
        IgnoreSet.DEFAULT.replaceAll(msg.ignoredWarps)
        IgnoreList.INSTANCE.setAll(msg.ignoredOwners)
        IgnoredPairSet.DEFAULT.replacePairs(msg.ignoredPairs, msg.ignoredPairsCap)
        
        var shops = mutableListOf<ShopSearch>()
        // Saved searches whose stored keys no longer decode are skipped rather than failing the
        // whole sync.
        msg.savedShopSearches.forEach { p -> p.toShopFilterOrNull()?.let { shops.add(it) } }
        
        var recentShops = mutableListOf<ShopSearch>()
        msg.recentShopSearches.forEach { p -> p.toShopFilterOrNull()?.let { recentShops.add(it) } }
        
        // Saved and recent shop searches are restored together in one call; bulk searches follow
        // the same pattern below.
        FavouriteRecentStore.shopStore.restore(shops, recentShops)
        var bulk = mutableListOf<BulkSearch>()
        msg.savedBulkSearches.forEach { snap -> snap.toBulkSearchOrNull()?.let { bulk.add(it) } }
        var bulkRecent = mutableListOf<BulkSearch>()
        msg.recentBulkSearches.forEach { snap -> snap.toBulkSearchOrNull()?.let { bulkRecent.add(it) } }
        FavouriteRecentStore.bulkStore.restore(bulk, bulkRecent)
    }

    fun setFavorite(owner: String, on: Boolean) {
        // Each setter picks the add or remove action from the flag and sends the owner name as a
        // text payload.
        val type = if(on) FavoriteListAction.FAV_ADD else FavoriteListAction.FAV_REMOVE
        val msg = PayloadMessage.createText(type, owner)
        sendMessage(msg)
    }

    fun setIgnored(owner: String, on: Boolean) {
        val type = if(on) FavoriteListAction.IGNORE_ADD else FavoriteListAction.IGNORE_REMOVE
        val msg = PayloadMessage.createText(type, owner)
        sendMessage(msg)
    }

    fun setIgnoredOwner(owner: String, on: Boolean) {
        val type = if(on) FavoriteListAction.IGNORE_OWNER_ADD else FavoriteListAction.IGNORE_OWNER_REMOVE
        val msg = PayloadMessage.createText(type, owner)
        sendMessage(msg)
    }

    fun setIgnoredPair(pair: CursorPair, on: Boolean) {
        val type = if(on) FavoriteListAction.IGNORE_PAIR_ADD else FavoriteListAction.IGNORE_PAIR_REMOVE
        val msg = PayloadMessage.createPayloadC(type, pair)
        sendMessage(msg)
    }

    /**
     * Shop searches go out in their ShopSearchPref form; bulk searches use BulkSearchPref.
     */
    fun setSearchFavoriteShop(f: ShopSearch, on: Boolean) {
        val type = if(on) FavoriteListAction.SEARCH_FAV_ADD_SHOPS else FavoriteListAction.SEARCH_FAV_REMOVE_SHOPS
        val msg = PayloadMessage.createPayloadA(type, f.toPref())
        sendMessage(msg)
    }

    fun addRecentShop(f: ShopSearch) {
        val msg = PayloadMessage.createPayloadA(FavoriteListAction.RECENT_SHOPS, f.toPref())
        sendMessage(msg)
    }

    fun setSearchFavoriteBulk(s: BulkSearch, on: Boolean) {
        val type = if(on) FavoriteListAction.SEARCH_FAV_ADD_BULK else FavoriteListAction.SEARCH_FAV_REMOVE_BULK
        val msg = PayloadMessage.createPayloadB(type, s.toSnapshot())
        sendMessage(msg)
    }

    fun addRecentBulk(s: BulkSearch) {
        val msg = PayloadMessage.createPayloadB(FavoriteListAction.RECENT_BULK, s.toSnapshot())
        sendMessage(msg)
    }

    @SubscribeEvent
    @JvmStatic
    fun onDisconnect(event: FMLNetworkEvent.ClientDisconnectionFromServerEvent) {
        // clearAll is handed to func_152344_a rather than run directly inside the disconnect event
        // handler.
        Minecraft.func_71410_x().func_152344_a { clearAll() }
    }

    /**
     * Mode byte is 0 for Any, 1 for Borealics and 2 for Item; only mode 2 carries a filter key, so
     * an Item filter stores its stack via ItemStackCodec.toKey while Any leaves filter null.
     */
    private fun ShopSearch.toPref() = ShopSearchPref(
        category = this.item,
        mode = when (this.filter) {
            is BlockFilter.Any -> 0
            is BlockFilter.Borealics -> 1
            is BlockFilter.Item -> 2
        }.toByte(),
        filter = (this.filter as? BlockFilter.Item)?.stack?.let { ItemStackCodec.toKey(it) },
    )

    private fun BulkSearch.toSnapshot() = BulkSearchPref(
        item = this.primary,
        alternate = this.secondary,
    )

    private fun BulkSearchPref.toBulkSearchOrNull(): BulkSearch? {
        val primary = ItemStackCodec.toStack(this.item) ?: return null
        // An absent alternate gives a null secondary, but an alternate whose key fails to decode
        // discards the whole search.
        val secondary = this.alternate?.let { ItemStackCodec.toStack(it) ?: return null }
        return BulkSearch.build(primary, secondary)
    }

    private fun ShopSearchPref.toShopFilterOrNull(): ShopSearch? {
        val category = ItemStackCodec.toStack(this.category) ?: return null
        // Reverses the mode byte written by toPref; mode 2 without a decodable filter, or any
        // other mode such as 3, yields null and the entry is dropped.
        val kind = when (this.mode.toInt()) {
            0 -> BlockFilter.Any
            1 -> BlockFilter.Borealics
            2 -> {
                val k = this.filter ?: return null
                BlockFilter.Item(ItemStackCodec.toStack(k) ?: return null)
            }
            else -> return null
        }
        return ShopSearch.fromPlayerInput(category, kind)
    }

    // Messages are only sent once the server has synced its state.
    private fun sendMessage(msg: IMessage) {
        if (!isConnected) return
        PacketHandler.network.sendToServer(msg)
    }

    private fun clearAll() {
        // Cleared first, so no change made from here until the next sync is sent.
        isConnected = false
        FavouriteTraderSet.DEFAULT.replaceAll(emptyList())
        IgnoreSet.DEFAULT.replaceAll(emptyList())
        IgnoreList.INSTANCE.setAll(emptyList())
        // Pairs are reset with a fixed cap of 250 here, while a sync uses the cap the server
        // sends.
        IgnoredPairSet.DEFAULT.replacePairs(emptyList(), 250)
        FavouriteRecentStore.shopStore.restore(emptyList(), emptyList())
        FavouriteRecentStore.bulkStore.restore(emptyList(), emptyList())
    }
}
