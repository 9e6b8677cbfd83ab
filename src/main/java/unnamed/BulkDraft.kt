package unnamed

import net.minecraft.item.ItemStack

/**
 * State of the offer form. Two sides: **Give** (what you offer) and **Want** (what you
 * take in exchange), each with an [ItemStack] and a quantity.
 */
class BulkDraft {
    /** What the player is giving away. */
    var giveStack: ItemStack? = null
    /** Quantity for the given side. */
    var giveAmount: Long = 1000L

    /** What the player wants in return. */
    var wantStack: ItemStack? = null
    /** Quantity for the wanted side. */
    var wantAmount: Long = 4000L

    /** Computes the new pair of quantities in [setPrice]. */
    val priceCalc = Reservation()

    /** The selected side, or null. */
    var side: Side? = null

    /** Text message for the form; cleared by [selectSide]. */
    var message: String = ""

    var label: String? = null

    var status: BulkTradeSummary? = null

    /** Cached rankings of the offer lists, one per side. */
    val giveRanking = OfferRanker.Ranker()
    val wantRanking = OfferRanker.Ranker()

    /**
     * Applies an edited quantity through [priceCalc] and stores both resulting amounts.
     */
    fun setPrice(quantity: Long?) {
        val (newGive, newWant) = priceCalc.applyQuantity(quantity, giveAmount, wantAmount)
        giveAmount = newGive
        wantAmount = newWant
    }

    /** Selects a side and clears the message and the status. */
    fun selectSide(selected: BulkDraft.Side) {
        side = selected
        message = ""
        status = null
    }

    enum class Side { GIVE, WANT }
}
