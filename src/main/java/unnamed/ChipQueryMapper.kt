/*
 * Adapts MegaChipMappers.queryAnswer into a function object that turns each MarketChipQueryResult
 * row into a ChipQueryAnswer.
 */
package unnamed

import gg.borealis.megaserver.api.market.MarketChipQueryResult
import su.selleria.borealisexpansion.market.mega.MegaChipMappers

internal object ChipQueryMapper : (MarketChipQueryResult) -> ChipQueryAnswer {
    override operator fun invoke(row: MarketChipQueryResult): ChipQueryAnswer {
        return MegaChipMappers.queryAnswer(row)
    }
}
