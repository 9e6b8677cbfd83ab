package unnamed

import su.selleria.borealisexpansion.market.mega.MegaOutcomes

class Delivery(
    val deliveredNow: Long,
    val viaNetwork: Boolean,
) {
    companion object {
        private val empty = MegaOutcomes.Delivery(deliveredNow = 0L, viaNetwork = false)

        fun empty(): MegaOutcomes.Delivery = empty
    }
}
