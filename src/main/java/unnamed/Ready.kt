/*
 * Plain immutable holder of six values fixed at construction, with no behavior of its own.
 */
package unnamed

import java.util.UUID

class Ready(
    val capabilities: Int,
    val moneyAvailable: Boolean,
    val movesBorealics: Boolean,
    val marketEndpoint: UUID,
    val chipSaleCommissionPercent: Int,
    val chipPmListingFee: Int,
)
