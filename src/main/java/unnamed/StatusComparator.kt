package unnamed

import java.util.Comparator

class StatusComparator<T> : Comparator<TradeEntry<T>> {
    override fun compare(first: TradeEntry<T>, second: TradeEntry<T>) =
        compareValues(rankOf(first), rankOf(second))

    // Filled entries sort first, then disabled ones, then the rest
    private fun rankOf(entry: TradeEntry<T>) = when {
        entry.def.isFilled -> 0
        !entry.def.isEnabled -> 1
        else -> 2
    }
}
