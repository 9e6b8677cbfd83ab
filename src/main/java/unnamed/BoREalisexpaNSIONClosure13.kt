package unnamed

import gg.borealis.ui.widgets.Label

class BoREalisexpaNSIONClosure13(
    private val owner: TaskEditorScreen,
    private val counterLabel: Label,
    private val inputLabel: Label,
) : (String) -> Unit {
    override fun invoke(text: String) {
        owner.setTitle(text)
        counterLabel.text =
            TaskText.translate("gui.borealisexpansion.tasks.counter", text.length.toString(), "48")
        owner.setFilterText(null)
        inputLabel.text = ""
    }
}
