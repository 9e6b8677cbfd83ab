package su.selleria.borealisexpansion.shops.mega

import gg.borealis.megaserver.api.shops.ShopCard
import gg.borealis.megaserver.api.shops.ShopsApi
import net.minecraft.server.MinecraftServer
import su.selleria.borealisexpansion.shops.ShopAnswerCard
import su.selleria.borealisexpansion.shops.ShopRecord
import su.selleria.borealisexpansion.shops.ShopReportOutcome
import unnamed.CompleteOnServer
import unnamed.ItemKey2
import unnamed.ShopCardsConverter
import unnamed.ShopHydrationCallback
import unnamed.ShopReportCallback
import unnamed.ShopReportForwardedCallback
import unnamed.ShopSyncCallback
import unnamed.ShopTotalsAggregator
import java.util.concurrent.CompletableFuture

/** The shop index on a mega deployment: every call goes to the mega shops API and completes on the server thread. */
class MegaShopsBackend(val server: MinecraftServer, private val api: ShopsApi) {

    /** Loads the shops of [dimension] and hands them to the index as hydration slot [dimension]. */
    fun hydrate(dimension: Int) {
        val future = CompletableFuture<List<ShopRecord>>()
        api.shopsIn(dimension).whenComplete(ShopSyncCallback(this, future, System.currentTimeMillis()))
        val callback = ShopHydrationCallback(dimension)
        future.whenComplete { records, e -> callback(records?.toMutableList(), e) }
    }

    /** Forwards local trade-block reports to the mega index. */
    fun report(records: List<ShopRecord>) {
        val future = CompletableFuture<ShopReportOutcome>()
        api.report(records.map(MegaShopsMappers::upsertOf)).whenComplete(ShopReportCallback(this, future))
        future.whenComplete { outcome, e -> ShopReportForwardedCallback(outcome, e) }
    }

    @Suppress("UNCHECKED_CAST")
    fun sample(count: Int): CompletableFuture<List<ShopAnswerCard>> {
        val future = CompletableFuture<Any?>()
        api.sample(count).whenComplete(CompleteOnServer(this, future, emptyList<ShopAnswerCard>()) {
            ShopCardsConverter(it as List<ShopCard>)
        })
        return future.thenApply { it as List<ShopAnswerCard> }
    }

    @Suppress("UNCHECKED_CAST")
    fun annotations(): CompletableFuture<Map<ItemKey2, IntArray>> {
        val future = CompletableFuture<Any?>()
        api.annotations().whenComplete(CompleteOnServer(this, future, emptyMap<ItemKey2, IntArray>()) {
            ShopTotalsAggregator.aggregateTotals(it as List<gg.borealis.megaserver.api.shops.ShopAnnotation>)
        })
        return future.thenApply { it as Map<ItemKey2, IntArray> }
    }
}
