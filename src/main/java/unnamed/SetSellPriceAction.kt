/*
 * Stores a newly entered price after clamping it and clears any status label. It then refreshes
 * the status display through SellPanels.applyStatus, passing along the shared callback references.
 */
package unnamed

import gg.borealis.ui.theme.Theme

import java.util.concurrent.atomic.AtomicReference

import kotlin.Unit

internal class SetSellPriceAction(
    private val session: SellState,
    private val label: WrappedTextBox,
    private val flag: Boolean,
    private val statusMessage: String,
    private val theme: Theme,
    private val firstRef: AtomicReference<(() -> Unit)?>,
    private val secondRef: AtomicReference<(() -> Unit)?>,
) : (Long?) -> Unit {
    override fun invoke(v: Long?) {
        // A null entry also goes through the clamp, which decides the value that gets stored.
        session.price = PriceClamp.clamp(v)
        session.label = null
        SellPanels.applyStatus(
            label,
            flag, session, statusMessage, theme,
            firstRef, secondRef
        )
    }
}
