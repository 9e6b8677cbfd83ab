/*
 * A MoneyResult subtype that carries a nullable new balance value.
 */
package unnamed

import su.selleria.borealisexpansion.market.money.MoneyResult

data class Ok(val newBalance: Long?): MoneyResult()
