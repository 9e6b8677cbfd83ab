/*
 * Builds a horizontal row with a square star toggle followed by a seller label, both centred
 * vertically. The star reads its state from the favourites set on every query and toggles the
 * seller there when clicked. Each child's position depends on the row height, so the height is set
 * before either child is created.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.StarToggle

/**
 * One result row: a favourite star toggle followed by the seller's name.
 */
class TradeRow(
    context: UiContext,
    val seller: String,
    favourites: FavouriteTraderSet,
    fontSize: Float,
    iconSize: Float = context.css(14f),
    onToggled: (Boolean) -> Unit = {},
    onStarClickedWithoutOnFavorite: () -> Unit = {},
) : Box() {
    val star: StarToggle
    val sellerLabel: Label

    init {
        // Example: with iconSize 14 and a line height of 10, the height is 14, so the star sits at
        // y 0.
        height = iconSize.coerceAtLeast(UiText.lineHeight(fontSize))

        star = StarToggle(
            isOnProvider = { favourites.contains(seller) },
            onClick = {
                if (favourites.toggle(seller))
                    onToggled(favourites.contains(seller))
                else
                    onStarClickedWithoutOnFavorite()
            },
            offTooltipLines = listOf(
                TradingText.translate("gui.borealisexpansion.trading.favourite.remove")
            ),
            onTooltipLines = listOf(
                TradingText.translate("gui.borealisexpansion.trading.favourite.add")
            )
        ).apply {
            this.width = iconSize
            this.height = iconSize
            this.y = (this@TradeRow.height - iconSize) / 2
        }.also { add(it) }

        val body = context.theme.textBody
        sellerLabel = Label(text = TradingText.translate("gui.borealisexpansion.trading.seller", seller), textSize = fontSize, color = body)
            .apply { x = iconSize + context.css(6f); y = (this@TradeRow.height - this.height) / 2 }
            .also { add(it) }

        // The row ends at the label's right edge.
        width = sellerLabel.x + sellerLabel.width
    }
}
