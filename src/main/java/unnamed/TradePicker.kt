/*
 * Builds a modal item-picker dialog with a title, a search field above a scrollable grid of item
 * cells, a dismiss button, and optional navigation buttons laid out from the right edge.
 * buildPicker sizes the panel and hands the area between title and bottom row to buildSearchField.
 * buildSearchField rebuilds the grid through populateGrid on each text change, calling onSearch
 * first, and once up front for the initial text. populateGrid filters entries by substring and
 * renders at most MAX_ITEMS cells. Each cell is styled through panelStyle and the caller's
 * describe result, and the empty and "more" labels are toggled from the match counts.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.ScrollView
import gg.borealis.ui.widgets.TextField

import java.util.Locale

import net.minecraft.item.ItemStack

/**
 * A search-and-pick item picker dialog. The caller supplies the title, the search text,
 * the item source, what to show for a cell's highlight/count state, what a selected cell
 * does, what happens on dismissal, and an optional row of navigation buttons.
 */
object TradePicker {

    /** Per-cell display state: highlight, extra tooltip lines and an optional count badge. */
    class Choice(
        val hot: Boolean,
        val lines: List<String>,
        val count: Long = 0,
        val countText: (Long) -> String = BulkFormatter::formatCount,
    )

    fun buildPicker(
        context: UiContext,
        layout: Layoutable,
        itemList: ItemList,
        title: String,
        placeholder: String,
        emptyText: String,
        buttonText: String,
        initialText: String,
        onSearch: (String) -> Unit,
        describe: (ItemStack) -> Choice,
        onSelect: (ItemStack) -> Unit,
        onDismiss: () -> Unit,
        list: List<UiPresets.NavItem> = emptyList(),
    ): ModalDialog {
        val dialog = ModalDialog(context, layout.preferredWidth, layout.preferredHeight, onDismiss)
        /**
         * The panel is 400 css wide but shrinks to keep 40 css of margin; a preferred width of 300
         * css gives 260.
         */
        val min = context.css(400f).coerceAtMost(layout.preferredWidth - context.css(40f))
        val min1 = context.css(384f).coerceAtMost(layout.preferredHeight - context.css(40f))
        val padding = context.css(18f)
        val width = min - padding * 2
        val box = dialog.sizePanel(context, min, min1)
        val titleLabel = UiPresets.centeredLabel(context, TradingText.translate(title), min, context.css(TITLE_SIZE)).also { reference -> reference.y = context.css(14f) }
        box.add(titleLabel)
        val top = context.css(46f)
        /**
         * The search area runs from the top offset to 54 css above the panel bottom, which keeps
         * it clear of the button row placed 42 css above the bottom.
         */
        buildSearchField(context, box, padding, top, width, min1 - context.css(54f) - top, itemList, placeholder, emptyText, initialText, onSearch, describe, onSelect)
        val y = min1 - context.css(42f)
        val height1 = context.css(28f)
        val width1 = context.css(120f)
        val button = UiPresets.accentButton(context, TradingText.translate(buttonText), context.css(12f)) { dialog.dismiss() }
        button.width = width1
        button.height = height1
        button.x = padding
        button.y = y
        box.add(button)
        if (list.isNotEmpty()) {
            val gap = context.css(6f)
            // Each nav button's cap is the row width left after the accent button, a 16 css spacer
            // and the inter-button gaps, split evenly and floored at 0. At css scale 1 with width
            // 364 and three buttons: (364 - 120 - 16 - 12) / 3 = 72.
            val max = ((width - width1 - context.css(16f) - gap * (list.size - 1).toFloat()) / list.size).coerceAtLeast(0f)
            val fontSize = context.css(12f)
            var x = padding + width
            // Walking the list backwards from the right edge places the last item flush right
            // while the list order still reads left to right.
            for (n in list.asReversed()) {
                // The button takes the larger of ITEM_MIN_WIDTH and its padded label width, but
                // the cap wins. With a cap of 72, every button is 72 wide even though the minimum
                // is 96.
                val min2 = (context.css(ITEM_MIN_WIDTH).coerceAtLeast(UiPresets.paddedTextWidth(context, n.label, fontSize))).coerceAtMost(max)
                x -= min2
                val button2 = UiPresets.navButton(context, n, fontSize)
                button2.width = min2
                button2.height = height1
                button2.x = x
                button2.y = y
                UiPresets.fitButtonLabel(context, button2)
                box.add(button2)
                x -= gap
            }
        }
        dialog.show()
        return dialog
    }

    fun buildSearchField(context: UiContext, box: Box, x: Float, y: Float, width: Float, height: Float, itemList: ItemList, placeholder: String, emptyText: String, initialText: String, onSearch: (String) -> Unit, describe: (ItemStack) -> Choice, onSelect: (ItemStack) -> Unit) {
        val height1 = context.css(28f)
        val searchField = TextField(context.css(12f), TradingText.translate(placeholder))
        searchField.x = x
        searchField.y = y
        searchField.width = width
        searchField.height = height1
        box.add(searchField)
        val gap = context.css(10f)
        val listY = y + height1 + gap
        // The 13 css left below the list makes room for moreLabel, which sits 2 css under the
        // list.
        val height2 = (y + height - listY - context.css(13f))
        val view = ScrollView()
        view.x = x
        view.y = listY
        view.width = width
        view.height = height2
        box.add(view)
        val emptyLabel = Label(TradingText.translate(emptyText), context.css(12f), context.theme.textMuted, Label.Align.CENTER)
        emptyLabel.autoSizing = false
        emptyLabel.x = x
        emptyLabel.width = width
        emptyLabel.y = listY + context.css(30f)
        emptyLabel.visible = false
        box.add(emptyLabel)
        val moreLabel = Label("", context.css(10f), context.theme.textMuted, Label.Align.CENTER)
        moreLabel.autoSizing = false
        moreLabel.x = x
        moreLabel.width = width
        moreLabel.y = listY + height2 + context.css(2f)
        moreLabel.visible = false
        box.add(moreLabel)
        // onSearch is not called for initialText. Only later edits reach it, while the explicit
        // populateGrid call below fills the first grid.
        searchField.text = initialText
        searchField.onChanged = { s ->
            onSearch(s)
            populateGrid(view, context, width, itemList, describe, emptyLabel, moreLabel, onSelect, s)
        }
        populateGrid(view, context, width, itemList, describe, emptyLabel, moreLabel, onSelect, initialText)
    }

    private fun populateGrid(view: ScrollView, context: UiContext, f: Float, itemList: ItemList, describe: (ItemStack) -> Choice, emptyLabel: Label, moreLabel: Label, onSelect: (ItemStack) -> Unit, s: String) {
        // The grid is cleared and scrolled up on each call, so every query rebuilds all cells from
        // scratch.
        view.clear()
        view.scrollToTop()
        val css = context.css(8f)
        view.contentPadding = css
        // Usable width is the view width minus content padding on both sides and a further 12 css.
        val width = f - css * 2 - context.css(12f)
        val gap = context.css(6f)
        // Columns are the number of 42 css cells plus gaps that fit, with a minimum of 4. At width
        // 300 and gap 6: 306 / 48 = 6.375, giving 6 columns. Cell size is then (300 - 30) / 6 =
        // 45.
        val max = (((width + gap) / (context.css(42f) + gap)).toInt()).coerceAtLeast(4)
        val height = (width - gap * (max - 1).toFloat()) / max
        // An empty or blank query matches every entry. Otherwise the trimmed, root-locale
        // lowercased query must be a substring of entry.search.
        val trim = s.trim().lowercase(Locale.ROOT)
        // i counts every match, while i1 counts only the cells actually rendered, which stop at
        // MAX_ITEMS.
        var i = 0
        var i1 = 0
        for (entry in itemList.items) {
            if (trim.isEmpty() || entry.search.contains(trim)) {
                i++
                if (i1 < MAX_ITEMS) {
                    val stack = entry.stack
                    val describe1 = describe(stack)
                    // Copying into a new list lets describe's lines be appended without altering
                    // what getTooltipLines returned. The item's own lines come first.
                    val list = ArrayList(ItemStackBox.getTooltipLines(stack))
                    list.addAll(describe1.lines)
                    val box = Box(panelStyle(context, describe1.hot))
                    // Cells fill row by row; with 6 columns, index 7 lands in column 1 of row 1.
                    box.x = css + (i1 % max) * (height + gap)
                    box.y = css + (i1 / max) * (height + gap)
                    box.width = height
                    box.height = height
                    box.tooltip = list
                    box.onClick = { onSelect(stack) }
                    val width1 = height * 0.62f
                    // A count badge is drawn only for positive counts; a count of zero or less
                    // falls back to a bare icon sized to 62% of the cell and centred below.
                    val component: Component = if (describe1.count > 0) ItemStackBox(context, stack, width1, describe1.count, context.css(9f), describe1.countText, false, list) else ItemIcon(stack).apply {
                        this.width = width1
                        this.height = width1
                    }
                    component.x = (height - width1) / 2
                    component.y = (height - width1) / 2
                    box.add(component)
                    view.add(box)
                    i1++
                }
            }
        }
        emptyLabel.visible = i == 0
        // This is the number of matches beyond the rendered cap; 450 matches gives 50 hidden.
        val i2 = i - i1
        moreLabel.visible = i2 > 0
        if (i2 > 0) {
            // The one, few or many plural key is chosen by i2.
            moreLabel.text = TradingText.translatePlural("gui.borealisexpansion.trading.picker.more.one", "gui.borealisexpansion.trading.picker.more.few", "gui.borealisexpansion.trading.picker.more.many", i2)
        }
    }

    fun panelStyle(context: UiContext, active: Boolean): BoxStyle {
        val theme = context.theme
        // Active cells get the glass fill and a green border at 0.85 alpha that is 1.5 css thick.
        // Inactive cells get the deep night colour at 30% alpha and a 1 css theme border.
        val fill = if (active) theme.surfaceGlass else withAlpha(theme.nightDeep, 0.3f)
        val matchDim = context.css(theme.radiusCard)
        val border = Border(if (active) withAlpha(theme.auroraGreen, BORDER_ALPHA) else theme.border, context.css(if (active) BORDER_SCALE else 1f))
        return BoxStyle(Fill.Solid(fill), matchDim, border)
    }

    /**
     * Hard ceiling on the rendered grid cells; matches beyond it are summarised
     * by the "+N more" hint.
     */
    const val MAX_ITEMS = 400
    private const val BORDER_SCALE = 1.5f
    private const val BORDER_ALPHA = 0.85f
    private const val ITEM_MIN_WIDTH = 96f
    private const val TITLE_SIZE = 16f
}
