/*
 * Pairs two ItemKey2 values with value equality, so equal pairs match as map keys.
 */
package unnamed

class CursorPair(
    val first: ItemKey2,
    val second: ItemKey2
) {
    override fun equals(other: Any?): Boolean {
        return other is CursorPair && first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // Order-sensitive: swapping first and second usually changes the hash, as equals also
        // requires.
        return 31 * first.hashCode() + second.hashCode()
    }

    override fun toString(): String {
        return "BulkPairPref($first -> $second)"
    }
}
