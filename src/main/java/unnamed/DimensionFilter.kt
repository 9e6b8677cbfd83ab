package unnamed

import su.selleria.borealisexpansion.shops.ShopRef

/**
 * Matches shops whose dimension is in [dimensions].
 */
internal class DimensionFilter(val dimensions: LinkedHashSet<Int>) : (ShopRef) -> Boolean {
    /**
     * Membership is a hash lookup; the set also keeps the order dimensions were added in.
     */
    fun matches(ref: ShopRef): Boolean = ref.dimension in dimensions

    /**
     * Lets an instance be passed wherever a (ShopRef) -> Boolean predicate is expected.
     */
    override fun invoke(ref: ShopRef): Boolean = matches(ref)
}

// Matches shops located in the given dimension.
internal fun dimensionFilter(dimension: Int): (ShopRef) -> Boolean = { ref -> ref.dimension == dimension }
