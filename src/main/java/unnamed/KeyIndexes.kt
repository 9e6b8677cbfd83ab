package unnamed

/**
 * Dedup helper for parallel `(key, tagged)` arrays.
 */
object KeyIndexes {
    /**
     * One index per distinct key of [ls], sorted ascending. The first index of a key wins,
     * except that an untagged row replaces a tagged one. [ls] and [zs] are parallel.
     */
    fun uniqueLastIndices(ls: LongArray, zs: BooleanArray): IntArray {
        // A length mismatch throws IllegalArgumentException.
        require(ls.size == zs.size) { "keys and tagged differ in length" }
        val seen = HashMap<Long, Int>(ls.size * 2) // pair key to index
        for (i in ls.indices) {
            val prev = seen[ls[i]]
            // An untagged row replaces a tagged one; otherwise first hit wins.
            if (prev == null || (zs[prev] && !zs[i])) seen[ls[i]] = i
        }
        // HashMap values come in no set order, so they are sorted. For example, keys [5, 7, 5]
        // with tagged [true, false, false] give [1, 2].
        return seen.values.toIntArray().also { it.sort() }
    }
}
