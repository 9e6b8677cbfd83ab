/*
 * Turns a chip-taking action into a no-argument callback by fixing its chip.
 */
package unnamed

import kotlin.Unit

internal class BoundChipAction(
    private val action: (TradeChip) -> Unit,
    private val chip: TradeChip,
) : () -> Unit {
    override fun invoke() {
        action(chip)
    }
}
