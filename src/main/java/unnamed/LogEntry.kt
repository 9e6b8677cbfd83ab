package unnamed

/** One finished bulk trade of the player: [soldCount] of [soldKey] given for [receivedCount] of [receivedKey] at [time]. */
class LogEntry(
    val soldKey: ItemKey2,
    val soldCount: Long,
    val receivedKey: ItemKey2,
    val receivedCount: Long,
    val time: Long,
)
