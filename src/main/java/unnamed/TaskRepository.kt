package unnamed

import java.util.UUID

/** Sends task edits to the server: a new task, or an update of an existing one. */
object TaskRepository {

    fun save(title: String, description: String, status: TaskState, note: String?) =
        save(UUID.randomUUID(), title, description, status, note)

    fun save(uuid: UUID, title: String, description: String, status: TaskState, note: String?) {
        PacketHandler.network.sendToServer(TaskMessage(uuid, title, description, status.toCode(), note ?: ""))
    }
}
