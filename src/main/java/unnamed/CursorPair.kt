package unnamed

class CursorPair(
    val first: Cursor,
    val second: Cursor
) {
    override fun equals(other: Any?): Boolean {
        return other is CursorPair && first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        return 31 * first.hashCode() + second.hashCode()
    }

    override fun toString(): String {
        return "BulkPairPref($first -> $second)"
    }
}
