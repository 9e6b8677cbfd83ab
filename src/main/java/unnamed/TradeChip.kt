package unnamed

/** A chip the player offers for sale. */
class TradeChip
