/*
 * Turns a callback carrying either shop upserts or an error into the completion of [future], doing
 * the work inside a block passed to backend.server.func_152344_a. An error fails the future;
 * otherwise each upsert is mapped to a record stamped with [timestamp].
 */
package unnamed

import gg.borealis.megaserver.api.shops.ShopUpsert
import su.selleria.borealisexpansion.shops.ShopRecord
import su.selleria.borealisexpansion.shops.mega.MegaShopsBackend
import su.selleria.borealisexpansion.shops.mega.MegaShopsMappers
import java.util.concurrent.CompletableFuture

internal class ShopSyncCallback(
    private val backend: MegaShopsBackend,
    private val future: CompletableFuture<List<ShopRecord>>,
    private val timestamp: Long,
) : (List<ShopUpsert>?, Throwable?) -> Unit {

    override fun invoke(shops: List<ShopUpsert>?, throwable: Throwable?) {
        backend.server.func_152344_a {
            if (throwable != null) {
                future.completeExceptionally(throwable)
                return@func_152344_a
            }

            // A null list with no error completes the future with an empty list.
            val records = ArrayList<ShopRecord>(shops?.size ?: 0)
            for (upsert in shops ?: emptyList()) {
                records += MegaShopsMappers.recordFromMega(upsert, timestamp)
            }
            future.complete(records)
        }
    }
}
