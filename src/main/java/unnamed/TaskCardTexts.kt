/*
 * Builds every task card lang key by appending a suffix to one shared prefix, so all keys share a
 * single namespace.
 */
package unnamed

/** Lang keys for the task card. */
object TaskCardTexts {
    /**
     * Kept private and const, so each key below is a compile-time string, and changing this prefix
     * renames every key at once.
     */
    private const val PREFIX = "gui.borealisexpansion.tasks.card."

    const val NEW = "${PREFIX}new"
    const val SECTION_TITLE = "${PREFIX}section.title"
    const val SECTION_DESCRIPTION = "${PREFIX}section.description"
    const val SECTION_STATUS = "${PREFIX}section.status"
    const val SECTION_ASSIGNEE = "${PREFIX}section.assignee"

    const val TITLE_PLACEHOLDER = "${PREFIX}title.placeholder"
    const val DESCRIPTION_PLACEHOLDER = "${PREFIX}description.placeholder"

    const val ASSIGNEE_PICK = "${PREFIX}assignee.pick"
    const val ASSIGNEE_TITLE = "${PREFIX}assignee.title"
    const val ASSIGNEE_CLEAR = "${PREFIX}assignee.clear"

    const val META = "${PREFIX}meta"

    /**
     * Its key path is nested under META's, ending in meta.new.
     */
    const val META_NEW = "${PREFIX}meta.new"

    const val SAVE = "${PREFIX}save"
    const val DELETE = "${PREFIX}delete"
}
