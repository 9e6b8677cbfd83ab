/*
 * Builds the Halloween damage leaderboard card: a title, a column header, a scrolling list of
 * ranked rows (or an empty-state message when there are no ranks) and a reward footer. One
 * RowLayout, sized from the widest damage text, aligns the header and every entry row. buildRow
 * draws each of those rows as rank, name and damage labels. The scroll view is passed through
 * UiStateCarrier.retainState under a fixed tag, and rows go into the view it returns.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.ScrollView

object HalloweenTopPanel {

    private const val SCROLL_TAG = "halloween-top"
    // Sets a minimum width for the damage column.
    private const val WIDTH_SAMPLE_TEXT = "9,999,999"

    /**
     * Column positions for one row; create places the name column so it ends one gap before the
     * damage column. E.g. rowWidth 200, rankWidth 26, gap 4 and damageWidth 50 give nameX 30,
     * nameWidth 112 and damageX 146. A row too narrow for all columns clamps nameWidth to 0.
     */
    class RowLayout private constructor(
        val rowWidth: Float,
        val rankWidth: Float,
        val nameX: Float,
        val nameWidth: Float,
        val damageX: Float,
        val damageWidth: Float
    ) {
        companion object {
            // Rank on the left, damage right-aligned, name fills the space between them.
            fun create(rowWidth: Float, rankWidth: Float, gap: Float, damageWidth: Float) =
                RowLayout(
                    rowWidth = rowWidth,
                    rankWidth = rankWidth,
                    nameX = rankWidth + gap,
                    nameWidth = maxOf(0f, rowWidth - rankWidth - 3 * gap - damageWidth),
                    damageX = rowWidth - gap - damageWidth,
                    damageWidth = damageWidth
                )
        }
    }

    fun buildPanel(uiContext: UiContext, state: HalloweenEventState, w: Float, h: Float): Box {
        val theme = uiContext.theme
        val pad = uiContext.css(10f)
        val panel = Box(Styles.cardStyle(uiContext))
        panel.width = w
        panel.height = h

        val title = Styles.createLabel(
            HalloweenTexts.translate("gui.borealisexpansion.halloween.top.title"),
            uiContext.css(10f),
            theme.textMuted,
            w - 2 * pad
        )
        title.x = pad
        title.y = uiContext.css(7f)
        panel.add(title)

        val rowHeight = uiContext.css(16f)
        val headerSize = uiContext.css(9.5f)
        val fontSize = uiContext.css(11f)
        val footerH = uiContext.css(22f)

        val headerText = HalloweenTexts.translate("gui.borealisexpansion.halloween.top.headerDamage")
        val allDamage = state.ranks.map { NumberFormatter.format(it.damage) }
        // Adding the sample text keeps the list non-empty, so the !! cannot fail; the widest entry
        // is picked by character count, not by rendered width.
        val widestDamage = (allDamage + WIDTH_SAMPLE_TEXT).maxByOrNull { it.length }!!
        // The column fits both the widest value at row font size and the header at its smaller
        // size, so header and values right-align to one edge.
        val damageWidth = maxOf(UiText.width(widestDamage, fontSize), UiText.width(headerText, headerSize))
        val layout = RowLayout.create(w - 2 * pad - uiContext.css(14f), uiContext.css(26f), Styles.gap(uiContext), damageWidth)

        val headerY = uiContext.css(22f)
        panel.add(buildRow(headerSize, theme.textMuted, pad, headerY, layout, HalloweenTexts.translate("gui.borealisexpansion.halloween.top.headerRank"), HalloweenTexts.translate("gui.borealisexpansion.halloween.top.headerName"), headerText))

        val listTop = headerY + uiContext.css(14f)
        // The list gets whatever height is left between the header and the footer band.
        val listHeight = h - listTop - footerH

        if (state.ranks.isEmpty()) {
            val empty = Styles.createLabel(
                HalloweenTexts.translate("gui.borealisexpansion.halloween.top.empty"),
                uiContext.css(11f),
                theme.textMuted,
                w - 2 * pad
            )
            empty.x = pad
            empty.y = listTop + uiContext.css(6f)
            panel.add(empty)
        } else {
            val scroll = ScrollView()
            scroll.x = pad
            scroll.y = listTop
            scroll.width = w - 2 * pad
            scroll.height = listHeight
            // Rows are added to the view returned here, not to the local scroll.
            val scrollView = UiStateCarrier.retainState(scroll, SCROLL_TAG)
            panel.add(scrollView)
            // An own entry gets the accent background and warning text color. Rows stack at
            // rowHeight * i, so the entry at i = 2 sits at twice rowHeight.
            state.ranks.forEachIndexed { i, entry ->
                val row = if (entry.own) Box(Styles.accentStyle(uiContext)) else Box()
                row.y = rowHeight * i
                row.width = layout.rowWidth
                row.height = rowHeight
                val textColor = if (entry.own) Styles.warningColor(theme) else theme.textPrimary
                // Offsets the label by half the spare height so the text sits vertically centered
                // in the row.
                val labelY = (rowHeight - fontSize) / 2
                // x is 0 because the enclosing row box is already positioned inside the scroll
                // view.
                row.add(buildRow(fontSize, textColor, 0f, labelY, layout, entry.rank.toString(), entry.name, NumberFormatter.format(entry.damage)))
                scrollView.add(row)
            }
        }

        val footer = Styles.createLabel(
            HalloweenTexts.translate(state.rewardLine.key, *state.rewardLine.args.toTypedArray()),
            uiContext.css(11f),
            theme.textBody,
            w - 2 * pad
        )
        footer.x = pad
        // Places the footer css(5f) below the top of the footerH band reserved at the bottom of
        // the panel.
        footer.y = h - footerH + uiContext.css(5f)
        panel.add(footer)

        return panel
    }

    private fun buildRow(
        rowSize: Float,
        rowColor: Int,
        x: Float,
        y: Float,
        layout: RowLayout,
        rankText: String,
        nameText: String,
        damageText: String
    ): Box {
        val row = Box()
        row.x = x
        row.y = y
        row.width = layout.rowWidth
        row.height = rowSize
        row.add(Styles.createLabel(rankText, rowSize, rowColor, layout.rankWidth, Label.Align.RIGHT))
        // A name column clamped to zero width is left out rather than drawn.
        if (layout.nameWidth > 0f) {
            val nameLabel = Styles.createLabel(nameText, rowSize, rowColor, layout.nameWidth)
            nameLabel.x = layout.nameX
            row.add(nameLabel)
        }
        val damageLabel = Styles.createLabel(damageText, rowSize, rowColor, layout.damageWidth, Label.Align.RIGHT)
        damageLabel.x = layout.damageX
        row.add(damageLabel)
        return row
    }
}
