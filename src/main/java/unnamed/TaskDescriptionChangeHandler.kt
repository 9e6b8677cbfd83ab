/*
 * Saves edited text as the card description and refreshes the length counter label.
 */
package unnamed

import gg.borealis.ui.widgets.Label

class TaskDescriptionChangeHandler(
    private val owner: TaskCard,
    private val counterLabel: Label,
) : (String) -> Unit {
    override fun invoke(text: String) {
        owner.description = text
        // The limit shown is a fixed 300, so 42 characters give the arguments "42" and "300".
        counterLabel.text =
            TaskText.translate("gui.borealisexpansion.tasks.counter", text.length.toString(), "300")
    }
}
