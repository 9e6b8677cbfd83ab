package unnamed

import java.util.Comparator

class StatusComparator : Comparator<ChipAffixLine> {
    /**
     * Same-rank lines compare equal, so the sort decides their order.
     */
    override fun compare(first: ChipAffixLine, second: ChipAffixLine) =
        compareValues(rankOf(first), rankOf(second))

    // Unique lines sort first, then disadvantageous ones, then the rest
    private fun rankOf(entry: ChipAffixLine) = when {
        entry.def.unique -> 0
        // A unique line that is also disadvantageous still ranks 0.
        entry.def.disadvantageous -> 1
        else -> 2
    }
}
