/*
 * Each key is the shared prefix joined to a suffix at compile time, so all of them are usable as
 * constants.
 */
package unnamed

/** Translation keys for the task list. */
object TaskListStrings {
    private const val PREFIX = "gui.borealisexpansion.tasks.list."
    const val EMPTY = PREFIX + "empty"
    const val FINISHED = PREFIX + "finished"
    const val CREATE = PREFIX + "create"
    const val DELETE = PREFIX + "delete"
    const val DRAG_HINT = PREFIX + "dragHint"
    const val ASSIGNEE = PREFIX + "assignee"
    const val FULL = PREFIX + "full"
}
