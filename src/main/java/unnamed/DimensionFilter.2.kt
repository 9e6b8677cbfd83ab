package unnamed

import su.selleria.borealisexpansion.shops.ShopRef

// Matches shops located in the given dimension.
internal fun dimensionFilter(dimension: Int): (ShopRef) -> Boolean = { ref -> ref.dimension == dimension }
