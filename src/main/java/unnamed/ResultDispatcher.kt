/*
 * Adapts a (result, error) callback. An error is logged with the label and the result is dropped.
 * Otherwise the callback is handed to s.func_152344_a when a server exists and s.func_152345_ab()
 * is false, and is invoked directly in all other cases.
 */
package unnamed

import su.selleria.borealisexpansion.market.MarketService

class ResultDispatcher(
    private val label: String,
    private val callback: Function1<Any?, Unit>
) :
    Function2<Any?, Throwable?, Unit> {
    override fun invoke(result: Any?, e: Throwable?) = handleResult(result, e)
    private fun handleResult(result: Any?, e: Throwable?) {
        if (e != null) {
            ExpansionMod.logger.error("Chip market {} failed", label, e)
            return
        }
        val s = MarketService.serverOrNull()
        if (s != null && !s.func_152345_ab()) s.func_152344_a { callback.invoke(result) } else callback.invoke(result)
    }
}
