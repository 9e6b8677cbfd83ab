package su.selleria.borealisexpansion.market.money

/** Answer of a money operation: [unnamed.Ok], [unnamed.Declined] or [unnamed.Ambiguous]. */
abstract class MoneyResult
