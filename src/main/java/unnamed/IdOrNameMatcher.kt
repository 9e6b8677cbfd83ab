package unnamed

/** Matches by id, or else by case-insensitive name when a candidate name is given. */
internal object IdOrNameMatcher {
    fun matches(connectedFuelCells: Long, ids: Set<Long>, names: String, candidates: String?): Boolean = when {
        connectedFuelCells in ids -> true
        // A null or empty candidate never matches by name, even when names is empty.
        candidates.isNullOrEmpty() -> false
        else -> names.equals(candidates, ignoreCase = true)
    }
}
