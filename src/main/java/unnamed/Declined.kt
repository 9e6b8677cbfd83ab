/*
 * A money result carrying the market rejection that declined the operation.
 */
package unnamed

import su.selleria.borealisexpansion.market.money.MoneyResult

data class Declined(val reason: MarketRejection) : MoneyResult()
