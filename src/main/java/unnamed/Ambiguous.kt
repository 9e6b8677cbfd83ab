/*
 * Singleton MoneyResult case that carries no data of its own.
 */
package unnamed

import su.selleria.borealisexpansion.market.money.MoneyResult

object Ambiguous : MoneyResult()
