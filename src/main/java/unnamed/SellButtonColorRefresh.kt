/*
 * Sets a button's text colour from the theme, using a faded form when the flag is set.
 */
package unnamed

import gg.borealis.ui.theme.Theme
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Button

import kotlin.Unit

internal class SellButtonColorRefresh(
    private val button: Button,
    private val flag: Boolean,
    private val theme: Theme,
) : () -> Unit {
    override fun invoke() {
        button.setTextColor(
            if (flag) {
                // Same theme colour, but at 0.35 alpha.
                withAlpha(theme.nightDeep, 0.35f)
            } else {
                theme.nightDeep
            }
        )
    }
}
