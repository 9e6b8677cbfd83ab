package unnamed

/** What the chip sell panel holds while it is open: the picked chip, the price or free listing, and the error key shown. */
class SellState {
    var chip: TradeChip? = null
    var price: Long = 0L
    var free: Boolean = false
    var archived: Boolean = false
    var label: String? = null

    fun archive() {
        archived = true
    }
}
