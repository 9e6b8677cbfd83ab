/*
 * Adapts the three-argument WebMoneyGateway logging callback to ExpansionMod.logger. Each Level
 * maps to the logger method of the same name. The overload that takes a throwable is used only
 * when a cause is supplied, so a null cause is never passed on.
 */
package unnamed

import su.selleria.borealisexpansion.market.money.WebMoneyGateway

internal object WebMoneyLogger : (
    WebMoneyGateway.Level,
    String,
    Throwable?
) -> Unit {
    override fun invoke(level: WebMoneyGateway.Level, msg: String, cause: Throwable?) {
        val logger = ExpansionMod.logger
        when (level) {
            WebMoneyGateway.Level.INFO -> if (cause == null) logger.info(msg) else logger.info(msg, cause)
            WebMoneyGateway.Level.WARN -> if (cause == null) logger.warn(msg) else logger.warn(msg, cause)
            WebMoneyGateway.Level.ERROR -> if (cause == null) logger.error(msg) else logger.error(msg, cause)
        }
    }
}
