/*
 * Shows a modal list of chip affixes, split into groups under a search field, and writes the
 * clicked affix into the selector passed to selectChip. The init block places the title, the
 * search field and the scroll view first. It then builds an "any" row and one group for each
 * non-empty affix list. Each row is a HoverRow box inside the scroll view. applyFilter re-stacks
 * the visible rows from the top whenever the query changes. A click dismisses the dialog, updates
 * the selector, then calls onPicked.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Label
import gg.borealis.ui.widgets.ScrollView
import gg.borealis.ui.widgets.TextField
import kotlin.collections.eachCount

class ChipAffixPicker(
    private val ctx: UiContext,
    screenWidth: Float,
    screenHeight: Float,
    private val onPicked: () -> Unit,
) : ModalDialog(ctx, screenWidth, screenHeight) {

    /**
     * The selector that a click will write to; set by selectChip and cleared in onHide, so clicks
     * while it is null only dismiss.
     */
    private var selectedChip: AffixSelector? = null

    /**
     * chip is null only for the "any" row; searchKey is stored lowercased so filtering can match
     * it directly.
     */
    private class Row(
        val chip: AffixDef?,
        val box: Box,
        val searchKey: String,
    )

    /**
     * header is null only for the leading "any" group; rows keep build order, which is also their
     * display order.
     */
    private class Group(
        val header: Label?,
        val rows: List<Row>,
    )

    private val searchField: TextField
    private val scrollView = ScrollView()
    /**
     * Stacking order for applyFilter: the "any" group first, then positive, disadvantageous and
     * unique, skipping empty ones.
     */
    private val groups = mutableListOf<Group>()

    private val panelWidth = ctx.css(300f)
    private val panelHeight = ctx.css(330f)
    private val rowHeight = ctx.css(22f)
    private val rowGap = ctx.css(3f)
    private val groupGap = ctx.css(7f)
    private val headerGap = ctx.css(3f)

    init {
        panel.width = panelWidth
        panel.height = panelHeight

        panel.add(
            UiPresets.centeredLabel(
                ctx,
                TradingText.translate("gui.borealisexpansion.trading.chips.affix.picker.title"),
                panelWidth,
                ctx.css(15f),
            ).apply {
                y = ctx.css(16f)
            },
        )

        searchField = TextField(
            placeholderText = TradingText.translate("gui.borealisexpansion.trading.chips.affix.picker.search"),
            fontSize = ctx.css(12f),
        ).apply {
            x = ctx.css(16f)
            y = ctx.css(42f)
            width = panelWidth - ctx.css(32f)
            height = ctx.css(26f)
        }
        panel.add(searchField)

        // The scroll view's size must be set before any createRow call, because row width is
        // derived from scrollView.width.
        val scrollY = ctx.css(78f)
        scrollView.apply {
            x = ctx.css(14f)
            y = scrollY
            width = panelWidth - ctx.css(28f)
            height = panelHeight - scrollY - ctx.css(14f)
            contentPadding = ctx.css(6f)
        }
        panel.add(scrollView)

        // Built with an empty searchKey and no chip; applyFilter keeps it visible for every query.
        groups += Group(
            header = null,
            rows = listOf(
                createRow(
                    chip = null,
                    displayText = TradingText.translate("gui.borealisexpansion.trading.chips.affix.any"),
                    searchKey = "",
                    textColor = ctx.theme.textMuted,
                ),
            ),
        )

        addGroup(
            titleKey = "gui.borealisexpansion.trading.chips.affix.group.positive",
            titleColor = -11141121,
            affixes = ModifierRegistry.getBasic(),
        )
        addGroup(
            titleKey = "gui.borealisexpansion.trading.chips.affix.group.disadvantageous",
            titleColor = -43691,
            affixes = ModifierRegistry.getDebuff(),
        )
        addGroup(
            titleKey = "gui.borealisexpansion.trading.chips.affix.group.unique",
            titleColor = -22016,
            affixes = ModifierRegistry.getUniqueOnly() + ModifierRegistry.getUniqueDebuff(),
        )

        searchField.onChanged = { value -> applyFilter(value) }

        // Runs the first layout; until then every row and header sits at y = 0.
        applyFilter("")
    }

    private fun addGroup(
        titleKey: String,
        titleColor: Int,
        affixes: List<AffixDef>,
    ) {
        // An empty list adds no header and no group, so nothing of it is laid out.
        if (affixes.isEmpty()) return

        val header = Label(
            text = TradingText.translate(titleKey),
            fontSize = ctx.css(9.5f),
            color = titleColor.withAlpha(0.75f),
        ).apply {
            x = ctx.css(14f)
        }
        scrollView.add(header)

        // Lines shared by two or more affixes in this group, e.g. two entries named "Speed"; only
        // those rows get a range suffix.
        val nameCounts = affixes
            .groupingBy { it.line }
            .eachCount()
            .filterValues { it > 1 }
            .keys

        val rows = affixes.map { affix ->
            val needsRangeSuffix = affix.line in nameCounts
            val rangeDescriptor = if (needsRangeSuffix) affix.describeRange() else ""

            createRow(
                chip = affix,
                displayText = "${affix.line} $rangeDescriptor".trim(),
                searchKey = affix.line,
                textColor = ChipStyle.colorFor(affix),
            )
        }

        groups += Group(header, rows)
    }

    private fun AffixDef.describeRange(): String {
        // Returns an empty string when ranges are hidden, even if the line is shared with another
        // affix.
        if (!this.showRange) return ""
        return "(${this.low}..${this.high})"
    }

    fun selectChip(chip: AffixSelector) {
        // Clears the query and re-runs the filter so every reopen starts with the full list
        // scrolled to the top.
        selectedChip = chip
        searchField.text = ""
        applyFilter("")
        scrollView.scrollToTop()
        show()
    }

    override fun onHide() {
        selectedChip = null
    }

    private fun createRow(
        chip: AffixDef?,
        displayText: String,
        searchKey: String,
        textColor: Int,
    ): Row {
        // Row width is the scroll view width minus the row's 6-unit left offset and another 12
        // units.
        val rowWidth = scrollView.width - ctx.css(6f) - ctx.css(12f)
        val row = Row(
            chip = chip,
            box = HoverRow().apply {
                x = ctx.css(6f)
                width = rowWidth
                height = rowHeight
            },
            searchKey = searchKey.lowercase(),
        )

        val fontSize = ctx.css(11.5f)
        val textLabel = Label(
            text = ChipStyle.truncateText(
                text = displayText,
                fontSize = fontSize,
                maxWidth = rowWidth - ctx.css(16f),
            ),
            fontSize = fontSize,
            color = textColor,
        ).apply {
            x = ctx.css(8f)
            // Centres the label vertically within the row.
            y = (rowHeight - height) / 2
        }
        row.box.add(textLabel)

        chip?.let { currentChip ->
            row.box.tooltip = listOf(currentChip.line, currentChip.describe())
        }

        row.box.onClick = { handleChipClick(chip) }
        scrollView.add(row.box)

        return row
    }

    private fun handleChipClick(chip: AffixDef?) {
        // Read into a local before dismiss(), because onHide sets selectedChip to null and reading
        // it afterwards could find null.
        val currentChip = selectedChip
        dismiss()

        if (currentChip == null) return

        // Writes null when the "any" row is clicked, then notifies the selector and the caller in
        // that order.
        currentChip.selected = chip
        currentChip.onSelect(chip)
        onPicked()
    }

    private fun applyFilter(query: String) {
        // "  SPE " becomes "spe", which matches any stored key containing "spe", such as "speed".
        val normalizedQuery = query.trim().lowercase()
        var positionY = 0f

        groups.forEach { group ->
            // The row without a chip always stays visible
            val visibleRows = group.rows.filter { row ->
                normalizedQuery.isEmpty() || row.chip == null || row.searchKey.contains(normalizedQuery)
            }

            group.header?.let { header ->
                header.visible = visibleRows.isNotEmpty()
                // A group with no matching rows hides its header and adds no gap, so empty groups
                // take no space.
                if (visibleRows.isEmpty()) {
                    header.y = 0f
                } else {
                    // With rowHeight 22 and rowGap 3 (css 1:1), the "any" row ends at 25, so the
                    // next header sits at 32. Its rows then follow after the header height plus 3.
                    positionY += groupGap
                    header.y = positionY
                    positionY += header.height + headerGap
                }
            }

            group.rows.forEach { row ->
                val visible = visibleRows.any { it === row }
                row.box.visible = visible
                if (visible) {
                    row.box.y = positionY
                    positionY += rowHeight + rowGap
                } else {
                    // Hidden rows are parked at y = 0 and add nothing to positionY.
                    row.box.y = 0f
                }
            }
        }
    }

    private inner class HoverRow : Box() {
        private val hover = Animated(0f)

        override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
            // Eases hover between 0 and 1 each frame, toward 1 while hovered and back to 0 after.
            hover.animateTo(
                target = if (hovered) 1f else 0f,
                durationMs = ctx.theme.durationMicro,
                easing = Easing.EASE_IN_OUT,
            )

            val highlightAlpha = hover.value
            // Skips drawing the nearly invisible highlight; its alpha scales up to 0.18 at full
            // hover.
            if (highlightAlpha > 0.01f) {
                UiRenderer.roundedRect(
                    x = 0f,
                    y = 0f,
                    w = width,
                    h = height,
                    style = BoxStyle(
                        fill = Fill.Solid(ctx.theme.auroraBlue.withAlpha(0.18f * highlightAlpha)),
                        cornerRadius = ctx.css(ctx.theme.radiusMicro),
                    ),
                )
            }

            // Children are drawn after the highlight so the label stays on top.
            drawChildren(ctx, mouseX, mouseY, partialTicks)
        }
    }
}
