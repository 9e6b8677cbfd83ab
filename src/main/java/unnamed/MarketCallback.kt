/*
 * Adapts a (value, error) completion callback: any error is logged under the label and the
 * function is skipped; otherwise the function runs on the server thread, queued there when called
 * from another thread.
 */
package unnamed

import su.selleria.borealisexpansion.market.MarketService

private class MarketCallback(
    private val label: String,
    private val function: (Any?) -> Unit,
) : (Any?, Throwable?) -> Unit {
    override fun invoke(value: Any?, error: Throwable?) {
        if (error != null) {
            ExpansionMod.logger.error("Market {} failed", label, error)
            return
        }

        val server = MarketService.server
        // With no server, or when already on its thread, the function runs right away on the
        // calling thread.
        if (server != null && !server.func_152345_ab()) {
            server.func_152344_a { invokeLater(function, value) }
            return
        }
        function.invoke(value)
    }

    private fun invokeLater(function: (Any?) -> Unit, value: Any?) {
        function.invoke(value)
    }
}
