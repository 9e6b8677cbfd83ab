/*
 * Sends a delete message for the card's owner UUID, then ends the drag.
 */
package unnamed

class TaskDeleteAction(
    private val owner: TaskCard,
    private val listener: DragHandler,
) : () -> Unit {
    override fun invoke() {
        PacketHandler.network.sendToServer(DeleteTaskMessage(owner.ownerUuid))
        listener.onDragEnd()
    }
}
