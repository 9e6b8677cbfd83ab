/*
 * Holds an integer dimension and a Long position; data class equality compares both.
 */
package unnamed

data class Place(val dimension: Int, val pos: Long)
