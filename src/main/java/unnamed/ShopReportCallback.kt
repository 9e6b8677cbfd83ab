/*
 * Turns a backend reply into a ShopReportOutcome: onResult schedules completeReport through the
 * backend's server, and every path there completes the future normally, with unusable replies
 * mapped to a failed outcome.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import gg.borealis.megaserver.api.shops.ShopReportResult
import java.util.concurrent.CompletableFuture
import su.selleria.borealisexpansion.shops.ShopReportOutcome
import su.selleria.borealisexpansion.shops.mega.MegaShopsBackend

/**
 * Completes the report future on the server thread once the backend answers - including the failure
 * paths, which complete it with the failed outcome.
 */
internal class ShopReportCallback(private val backend: MegaShopsBackend, private val resultFuture: CompletableFuture<ShopReportOutcome>) :
    (OperationResult<ShopReportResult>?, Throwable?) -> Unit {

    /**
     * Forwards to onResult so the callback can be passed wherever a two-argument function is
     * expected.
     */
    override fun invoke(result: OperationResult<ShopReportResult>?, error: Throwable?) {
        onResult(result, error)
    }

    fun onResult(result: OperationResult<ShopReportResult>?, error: Throwable?) {
        val future = resultFuture
        backend.server.func_152344_a { completeReport(error, result, future) }
    }

    companion object {
        private fun completeReport(error: Throwable?, result: OperationResult<ShopReportResult>?, future: CompletableFuture<ShopReportOutcome>) {
            // An error wins even when a result is also present, and a result that is not ok also
            // fails.
            if (error != null || result == null || !result.isOk) {
                future.complete(ShopReportOutcome.failed())
                return
            }
            // An ok result may still carry no value, which fails the same way.
            val report = result.value.orElse(null)
            if (report == null) {
                future.complete(ShopReportOutcome.failed())
                return
            }
            // Copying the dimensions into a LinkedHashSet keeps their iteration order in a set
            // separate from the report's own collection.
            future.complete(
                ShopReportOutcome(
                    LinkedHashSet(report.fencedDimensions),
                    report.applied,
                    report.refusedAtCapacity
                )
            )
        }
    }
}
