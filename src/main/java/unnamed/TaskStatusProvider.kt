/*
 * Getter callback that returns the owning card's current status each time it is invoked.
 */
package unnamed

class TaskStatusProvider(
    private val owner: TaskCard,
) : () -> TaskState {
    override fun invoke(): TaskState = owner.status
}
