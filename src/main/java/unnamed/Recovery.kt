package unnamed

/** Counts of parked, pruned and ambiguous entries from a recovery pass. */
class Recovery(val parked: Int, val pruned: Int, val ambiguous: Int)
