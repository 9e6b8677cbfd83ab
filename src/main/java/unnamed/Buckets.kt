package unnamed

/**
 * Helpers for grouping lists into flag-based buckets and ordering them.
 */
object Buckets {

    /** Smallest count accepted by [isAtLeastMin]. */
    const val MIN_COUNT = 1

    /** Whether [count] is at least [MIN_COUNT]. */
    fun isAtLeastMin(count: Int): Boolean = count >= MIN_COUNT

    /** Reads a nullable flag array defensively: null, negative or out-of-range indices read as false. */
    fun isSet(flags: BooleanArray?, index: Int): Boolean =
        flags != null && index >= 0 && index < flags.size && flags[index]

    /**
     * Splits [items] into two disjoint groups by [predicate], transforms each group independently
     * with [place], then lays out the [predicate]-false group first followed by the true group.
     * When [predicate] selects nothing, [place] runs exactly once over all [items].
     */
    fun <T> splitAndTransform(items: List<T>, predicate: (T) -> Boolean, place: (List<T>) -> List<T>): List<T> {
        val rest = ArrayList<T>(items.size)
        val held = ArrayList<T>()
        for (item in items) {
            if (predicate(item)) held += item else rest += item
        }
        // Skipping the empty held group keeps place from being called a second time with an empty
        // list.
        if (held.isEmpty()) return place(rest)
        return place(rest) + place(held)
    }

    /**
     * Maps a `(fail, held, excessive)` flag triple to a bucket index `0..7`; lower indices come first.
     */
    fun bucketIndex(fail: Boolean, held: Boolean, excessive: Boolean): Int =
        (if (excessive) 0 else 4) + (if (fail) 0 else 2) + (if (held) 1 else 0)

    /**
     * Sorts [items] into buckets (ordered as in [bucketIndex]) and concatenates them in bucket
     * order. [transform] receives each non-empty bucket's members in their input order.
     */
    fun <T> groupIntoBuckets(
        items: List<T>,
        held: (T) -> Boolean,
        fail: (T) -> Boolean,
        excessive: (T) -> Boolean,
        transform: (List<T>) -> List<T>,
    ): List<T> {
        val buckets = List(BUCKET_COUNT) { ArrayList<T>() }
        for (item in items) {
            // Example: excessive, not failing, held gives 0 + 2 + 1 = 3; not excessive, failing,
            // not held gives 4 + 0 + 0 = 4.
            buckets[bucketIndex(fail(item), held(item), excessive(item))].add(item)
        }
        val out = ArrayList<T>(items.size)
        // Empty buckets are skipped, so transform never receives an empty list.
        for (bucket in buckets) if (bucket.isNotEmpty()) out.addAll(transform(bucket))
        return out
    }

    /**
     * Groups [items] as in [groupIntoBuckets] and sorts within each bucket by [key] ascending.
     */
    fun <T> groupSorted(
        items: List<T>,
        held: (T) -> Boolean,
        fail: (T) -> Boolean,
        excessive: (T) -> Boolean,
        key: (T) -> Long,
    ): List<T> = groupIntoBuckets(items, held, fail, excessive) { bucket ->
        bucket.sortedBy(key) // stable: equal keys keep their input order
    }

    /**
     * Index of the first element of [items] that belongs after an entry with the flags
     * [itemFails]/[itemHeld] (always excessive) and the key [itemKey], or -1 if none does.
     * Keys are only compared inside the same bucket and only when [itemHeld] is false.
     */
    fun <T> findInsertionIndex(
        items: List<T>,
        held: (T) -> Boolean,
        key: (T) -> Long,
        itemHeld: Boolean,
        itemKey: Long,
        fail: (T) -> Boolean = { false },
        excessive: (T) -> Boolean = { true },
        itemFails: Boolean = false,
    ): Int {
        // The new entry is always excessive, so its bucket is 0 to 3.
        val targetIdx = bucketIndex(itemFails, itemHeld, true)
        var index = 0
        for (item in items) {
            val idx = bucketIndex(fail(item), held(item), excessive(item))
            // Equal keys do not count as after, so a new entry lands behind existing equal-key
            // entries, matching the stable sort; a held entry compares no keys and goes after its
            // whole bucket.
            val itemAfter = idx > targetIdx
                    || (idx == targetIdx && !itemHeld && key(item) > itemKey)
            if (itemAfter) return index
            index++
        }
        // -1 means no element belongs after the entry, so it goes at the end.
        return -1
    }

    const val BUCKET_COUNT = 8
}
