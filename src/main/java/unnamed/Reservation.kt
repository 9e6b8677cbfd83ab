/*
 * Tracks whether a slot is free and which source, if any, holds it. occupy binds a source. release
 * frees the slot, and block empties it but keeps it unavailable. settle and settleNow drop the
 * source and set availability from what applyQuantity last recorded, so the order of those calls
 * decides the result.
 */
package unnamed

class Reservation {
    var isAvailable: Boolean = true
        private set
    private var source: Source? = null
    /**
     * Written by applyQuantity and read by settleSource; false until an unresolved ratio is seen.
     */
    private var availableOnRelease = false

    /** Reads the current source. */
    fun currentSource(): Source? = source

    /** Occupies this value. */
    fun occupy(source: Source) {
        this.source = source
        this.isAvailable = false
        this.availableOnRelease = false
    }

    /** Releases held state. */
    fun release() {
        source = null
        isAvailable = true
    }

    /** Settles owned state. */
    fun settle() = settleSource()

    /** Blocks this operation. */
    fun block() {
        source = null
        isAvailable = false
    }

    /** Settles this value. */
    fun settleNow() = settleSource()

    private fun settleSource() {
        // Settling with no bound source changes nothing, even after block.
        if (source == null) {
            return
        }
        source = null
        isAvailable = availableOnRelease
    }

    /** Returns the pair to apply, derived from the bound source when there is one. */
    fun applyQuantity(
        rawPayout: Long?,
        rawPayRate: Long,
        rawPrice: Long,
    ): Pair<Long, Long> {
        val boundSource = source
        if (boundSource != null) {
            val ratio =
                ChipRatio.computeRatio(
                    giveCount = boundSource.soldCount,
                    wantCount = boundSource.receivedCount,
                    divisor = rawPayout ?: 0L,
                )
            // Counts leaves the slot unavailable after settling; Unresolved makes it available
            // again and falls back to the normalized payout paired with a fixed second value.
            return when (ratio) {
                is ChipRatio.Ratio.Counts -> {
                    availableOnRelease = false
                    ratio.give to ratio.want
                }

                ChipRatio.Ratio.Unresolved -> {
                    availableOnRelease = true
                    ChipRatio.normalize(rawPayout ?: 0L) to 4_000L
                }
            }
        }
        if (isAvailable && rawPayout != null) {
            return ChipRatio.normalize(rawPayout) to rawPrice
        }
        return rawPayRate to rawPrice
    }

    data class Source(
        val soldCount: Long,
        val receivedCount: Long,
    )
}
