/*
 * Checks the session before a sale: nothing happens while the flag is set. When no chip is picked,
 * or a paid sale lacks a positive price, it sets an error key and shows it through
 * SellPanels.applyStatus. Otherwise it clears the status and passes chip, price and free flag to
 * onSell.
 */
package unnamed

import gg.borealis.ui.theme.Theme

import java.util.concurrent.atomic.AtomicReference

import kotlin.Unit

internal class SubmitSellAction(
    private val flag: Boolean,
    private val session: SellState,
    private val onSell: (TradeChip, Long, Boolean) -> Unit,
    private val errorLabel: WrappedTextBox,
    private val statusMessage: String,
    private val theme: Theme,
    private val firstRef: AtomicReference<(() -> Unit)?>,
    private val secondRef: AtomicReference<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        if (flag) return
        val chip = session.chip
        if (chip == null) {
            session.label = "gui.borealisexpansion.trading.chips.sell.error.no.chip"
            SellPanels.applyStatus(
                errorLabel,
                flag,
                session,
                statusMessage,
                theme,
                firstRef, secondRef
            )
            return
        }
        // Free sales skip the price check, while paid ones need a price of at least 1.
        if (!session.free && session.price < 1L) {
            session.label = "gui.borealisexpansion.trading.chips.sell.error.price"
            SellPanels.applyStatus(
                errorLabel,
                flag,
                session,
                statusMessage,
                theme,
                firstRef,
                secondRef
            )
            return
        }
        session.label = null
        // A free sale always submits price 0, whatever price is stored.
        onSell(chip, if (session.free) 0L else session.price, session.free)
    }
}
