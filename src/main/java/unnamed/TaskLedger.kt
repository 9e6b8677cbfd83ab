package unnamed

import java.util.UUID

/** Collects the task moves of one drag and sends them to the server on [flush]; a later move of a task replaces its earlier one. */
object TaskLedger {

    private val moves = LinkedHashMap<UUID, Int>()

    fun recordMove(uuid: UUID, slot: Int) {
        moves.remove(uuid)
        moves[uuid] = slot
    }

    fun flush() {
        for ((uuid, slot) in moves) PacketHandler.network.sendToServer(TasksMessage(uuid, slot))
        moves.clear()
    }
}
