/*
 * A class with no members, named by StatsConfigSupplier and StatsTypeToken.
 */
package unnamed

class StatsConfigHolder
