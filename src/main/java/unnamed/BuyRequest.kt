/*
 * Bundles an offered item key, a requested item key and a trade ratio.
 */
package unnamed

data class BuyRequest(val offered: ItemKey2, val requested: ItemKey2, val ratio: TradeRatio) {
    companion object {
        fun fromTriple(triple: TradeTriple): BuyRequest {
            // A triple maps minBound to offered, total to requested and scale to ratio.
            return BuyRequest(triple.minBound, triple.total, triple.scale)
        }
        /**
         * Returns false when request is null, even if other is null too; otherwise it uses
         * data-class equality over all three fields.
         */
        fun matches(request: BuyRequest?, other: BuyRequest?): Boolean {
            return request != null && request == other
        }
    }
}
