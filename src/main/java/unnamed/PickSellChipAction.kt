/*
 * Picking a chip also resets the session: it becomes unarchived and any status label is cleared
 * before onDone runs.
 */
package unnamed

import kotlin.Unit

internal class PickSellChipAction(
    private val session: SellState,
    private val onDone: () -> Unit,
) : (TradeChip) -> Unit {
    override fun invoke(chip: TradeChip) {
        session.chip = chip
        session.archived = false
        session.label = null
        onDone()
    }
}
