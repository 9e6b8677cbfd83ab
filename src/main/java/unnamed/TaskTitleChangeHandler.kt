/*
 * Saves each title edit on the card and refreshes the length counter against
 * TaskBoard.MAX_TITLE_LENGTH.
 */
package unnamed

import gg.borealis.ui.widgets.Label

class TaskTitleChangeHandler(
    private val owner: TaskCard,
    private val counterLabel: Label,
    private val inputLabel: Label,
) : (String) -> Unit {
    override fun invoke(text: String) {
        owner.title = text
        counterLabel.text =
            TaskText.translate("gui.borealisexpansion.tasks.counter", text.length.toString(), TaskBoard.MAX_TITLE_LENGTH.toString())
        // Any edit clears the card's error message and empties the input label's text.
        owner.errorMessage = null
        inputLabel.text = ""
    }
}
