/*
 * Holds a from and a to trade value and a count that defaults to zero.
 */
package unnamed

class Span(val from: TradeValue, val to: TradeValue, val count: Int = 0)
