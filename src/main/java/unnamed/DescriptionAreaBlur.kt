/*
 * Callback that blurs the wrapped text area each time it runs.
 */
package unnamed

import gg.borealis.ui.widgets.TextArea

class DescriptionAreaBlur(
    private val area: TextArea,
) : () -> Unit {
    override fun invoke() = area.blur()
}
