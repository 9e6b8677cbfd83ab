package unnamed

import kotlin.comparisons.compareValues

// Orders map entries by their Long value, largest first.
class EntryValueComparator<T> : Comparator<Any?>
{
    override fun compare(o1: Any?, o2: Any?): Int
    {
        val Entry1 =
            o1 as Map.Entry<T, Long>
        val Entry2 =
            o2 as Map.Entry<T, Long>

        // Entry2 is passed first, so larger values sort before smaller ones.
        return compareValues(Entry2.value,
            Entry1.value)
    }
}
