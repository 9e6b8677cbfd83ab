package unnamed

object ErrorLogger {

    fun logError(message: String, throwable: Throwable) {
        Logging.logger.error(message, throwable)
    }
}
