/*
 * Lists the five market actions: query, buy, create, cancel and collect.
 */
package unnamed

enum class MarketOperation {
	QUERY, BUY, CREATE, CANCEL, COLLECT
}
