/*
 * Converts a ShopSearchResult to a ShopAnswer, mapping both sides and keeping their truncation
 * flags.
 */
package unnamed

import gg.borealis.megaserver.api.shops.ShopSearchResult
import su.selleria.borealisexpansion.shops.ShopAnswer
import su.selleria.borealisexpansion.shops.mega.MegaShopsMappers

class ShopAnswerMapper {
    /**
     * The companion is a function value, so ShopAnswerMapper itself can be passed as a mapper.
     */
    companion object : (ShopSearchResult) -> ShopAnswer {
        override fun invoke(result: ShopSearchResult) = toAnswer(result)
        fun toAnswer(res: ShopSearchResult): ShopAnswer {
            return ShopAnswer(
                MegaShopsMappers.cardsFromMega(res.selling), MegaShopsMappers.cardsFromMega(res.buying), res.isSellingTruncated, res.isBuyingTruncated
            )
        }
    }
}
