package unnamed

/** Orders by [first], breaking ties by comparing the entries' names with [second]. */
class ThenByNameComparator<T>(
    private val first: Comparator<T>,
    private val second: Comparator<String>,
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val primary = first.compare(a, b)
        if (primary != 0) return primary
        return second.compare((a as Node.Entry).name, (b as Node.Entry).name)
    }
}
