package unnamed

import gg.borealis.ui.theme.Theme

import java.util.concurrent.atomic.AtomicReference

/** The chip sell panel's status line. */
object SellPanels {
    /** Shows the session's error, else [pendingText] while [busy], then runs the panel's two refresh callbacks. */
    fun applyStatus(
        label: WrappedTextBox,
        busy: Boolean,
        session: SellState,
        pendingText: String,
        theme: Theme,
        firstRef: AtomicReference<(() -> Unit)?>,
        secondRef: AtomicReference<(() -> Unit)?>,
    ) {
        val error = session.label
        label.color = if (error != null) theme.error else theme.textMuted
        label.text = when {
            error != null -> TradingText.translate(error)
            busy -> pendingText
            else -> ""
        }
        firstRef.get()?.invoke()
        secondRef.get()?.invoke()
    }
}
