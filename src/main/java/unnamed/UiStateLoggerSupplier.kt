/*
 * Supplies the log4j logger named "BorealisExpansion", fetched from LogManager on each call.
 */
package unnamed

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

internal object UiStateLoggerSupplier : () -> Logger {
    fun getLogger(): Logger = LogManager.getLogger("BorealisExpansion")

    override fun invoke(): Logger = getLogger()
}
