package unnamed

import su.selleria.borealisexpansion.shops.ShopAnswer

/** Access to the shared [ShopAnswer] instances. */
object ShopAnswers {
    /** The shared empty answer. */
    fun empty(): ShopAnswer = ShopAnswer.EMPTY
}
