package unnamed

class ChipFilter {

    var filter: FilterOption? = null

    fun accepts(target: FilterTarget): Boolean {
        val f = filter ?: return true
        return !target.contains(f.id)
    }
}
