/*
 * Forwards an error message and its throwable to the mod's shared logger.
 */
package unnamed

object ErrorLogger {

    fun logError(message: String, throwable: Throwable) {
        ExpansionMod.logger.error(message, throwable)
    }
}
