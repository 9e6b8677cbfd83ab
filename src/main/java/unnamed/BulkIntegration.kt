package unnamed

object BulkIntegration {
    fun bulkAvailable(): Boolean = false
}
