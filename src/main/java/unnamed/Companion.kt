/*
 * Holds a single method that always returns the NOTHING shop report outcome.
 */
package unnamed

import su.selleria.borealisexpansion.shops.ShopReportOutcome

class Companion private constructor() {
    fun nothing(): ShopReportOutcome {
        return ShopReportOutcome.NOTHING
    }

}
