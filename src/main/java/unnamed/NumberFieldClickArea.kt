/*
 * A box that sends left clicks to its number field's input and still passes every click on to
 * normal box handling.
 */
package unnamed

import gg.borealis.ui.widgets.Box

class NumberFieldClickArea internal constructor(
    private val numberField: NumberField
) : Box() {
    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        // left mouse button
        if (button == 0) numberField.clickInput()
        return super.mouseClicked(mouseX, mouseY, button)
    }
}
