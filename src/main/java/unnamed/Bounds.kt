package unnamed

/** Limits a screen applies to what its pages keep. */
class Bounds(val favouriteCap: Int) {
    companion object {
        @JvmField
        val DEFAULT = Bounds(FavouriteTraderSet.DEFAULT_CAPACITY)
    }
}
