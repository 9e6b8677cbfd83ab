package unnamed

import kotlin.Unit

internal class BorEALiSeXpaNsioNClosure9(
    private val action: (TradeChip) -> Unit,
    private val chip: TradeChip,
) : () -> Unit {
    override fun invoke() {
        action(chip)
    }
}
