package unnamed

import gg.borealis.megaserver.api.shops.ShopCard
import su.selleria.borealisexpansion.shops.ShopAnswerCard
import su.selleria.borealisexpansion.shops.mega.MegaShopsMappers

/** Converts mega shop cards to answer cards via `cardsFromMega`. */
object ShopCardsConverter : (List<ShopCard>?) -> List<ShopAnswerCard> {
    /**
     * A null list throws NullPointerException here even though the parameter type is nullable.
     */
    override fun invoke(list: List<ShopCard>?): List<ShopAnswerCard> = MegaShopsMappers.cardsFromMega(list!!)
}
