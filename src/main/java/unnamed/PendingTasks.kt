package unnamed

/** Closing the task board: pending moves are sent and the server stops syncing the board to this player. */
object PendingTasks {

    fun clearAll() {
        TaskLedger.flush()
        PacketHandler.network.sendToServer(CloseTasksMessage())
    }
}
