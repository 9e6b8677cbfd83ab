/*
 * Builds one horizontal row of fixed-position chips for affix entries, with an optional
 * save/forget star toggle at the start and a "more" badge for entries that do not fit. buildRow
 * decides every position before it creates any box. It reserves the toggle's width first, then
 * places entries greedily from left to right, then drops chips from the end until the overflow
 * badge fits. entryWidth and overflowWidth must measure exactly what entryBox and overflowBox lay
 * out, because placement depends only on those widths. Every size goes through context.css.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label
import net.minecraft.client.gui.GuiScreen
import net.minecraft.item.ItemStack
import kotlin.math.min

/**
 * Builds a row of affix chips laid out with fixed pixel coordinates,
 * sized in CSS pixels via [UiContext.css].
 */
object AffixRowBuilder {

    /**
     * The sizes below are unscaled CSS pixels; each use passes them through context.css.
     */
    private const val PAD           = 4f    // horizontal padding inside chip
    private const val ICON_GAP      = 3f    // gap between star, icon and marker
    private const val ICON_SIZE     = 12f   // item icon size
    private const val MARKER_SIZE   = 9f    // entry marker size
    private const val STAR_SIZE     = 7f    // saved-entry star size
    private const val LABEL_SIZE    = 9f    // overflow label text size

    /**
     * Serves as the height of every chip, the badge and the toggle, and also as the side length of
     * the square toggle.
     */
    fun rowHeight(context: UiContext): Float = context.css(18f)

    /**
     * Builds a row of chips of the given width, with an optional toggle and an overflow badge.
     * Returns null when there are no entries and no toggle.
     */
    fun buildRow(context: UiContext, rowWidth: Float, entries: List<Entry>, trailingToggle: ToggleState?): Box? {
        // A row with neither chips nor a toggle would be empty, so callers get null instead and
        // must handle it.
        if (entries.isEmpty() && trailingToggle == null) return null

        val chipHeight = rowHeight(context)
        val row = Box()
        row.width = rowWidth
        row.height = chipHeight

        val chipGap = context.css(4f)
        var cursorX = 0f
        val chips = mutableListOf<Entry>()
        val chipPositions = mutableListOf<Float>()

        // Toggle — reserve its space first
        var toggleWidth = 0f
        if (trailingToggle != null) {
            val toggle = toggleButton(context, trailingToggle, chipHeight)
            row.add(toggle)
            // The reserved width is the square toggle plus a css(8) gap, so the first chip starts
            // after that gap.
            toggleWidth = chipHeight + context.css(8f)
            cursorX = toggleWidth
        }

        // Fit entries within remaining width
        for (entry in entries) {
            // Greedy fit that stops at the first entry that does not fit, so later, narrower
            // entries are never tried. With css as identity, rowWidth 100 and a toggle, plain
            // chips (width 20) land at 26, 50 and 74; the next would end at 118, so the loop
            // breaks.
            val w = entryWidth(context, entry)
            if (cursorX + w > rowWidth) break
            chips.add(entry)
            chipPositions.add(cursorX)
            // cursorX always includes the gap after the last placed chip, so the badge later
            // starts one gap to its right.
            cursorX += w + chipGap
        }
        // The number of entries not shown; the overflow badge displays it.
        var overflowCount = entries.size - chips.size

        // Overflow badge — drop chips until the badge fits
        if (overflowCount > 0) {
            var overflowWidth = overflowWidth(context, overflowCount)
            // Each pass rewinds cursorX to the removed chip's start and adds that chip to the
            // hidden count. The badge width is then measured again because its text changes with
            // the count. If every chip is dropped and the badge still does not fit, the loop ends
            // with no chips.
            while (chips.isNotEmpty() && cursorX + overflowWidth > rowWidth) {
                val removed = chips.size - 1
                cursorX = chipPositions[removed]
                chips.removeAt(removed)
                chipPositions.removeAt(removed)
                overflowCount++
                overflowWidth = overflowWidth(context, overflowCount)
            }
            // The badge is added only when it fits, so a row that is too narrow can end up showing
            // neither chips nor a badge.
            if (cursorX + overflowWidth <= rowWidth) {
                val badge = overflowBox(context, overflowCount, overflowWidth, chipHeight)
                badge.x = cursorX
                row.add(badge)
            }
        }

        // Add chip boxes with fixed x
        for (i in chips.indices) {
            val chipBox = entryBox(context, chips[i], chipHeight)
            chipBox.x = chipPositions[i]
            row.add(chipBox)
        }

        return row
    }

    fun itemIcon(stack: ItemStack): Component {
        return ItemIcon(stack)
    }

    fun greenDot(context: UiContext): Component = ColorDot(context.theme.auroraGreen)

    private class ColorDot(private val color: Int) : Component() {
        override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
            // Draws a circle whose diameter is the smaller side, centred in the component's
            // bounds, with a translucent fill and a solid border.
            val size = min(width, height)
            val x = (width - size) / 2f
            val y = (height - size) / 2f
            UiRenderer.roundedRect(
                x, y, size, size,
                BoxStyle(Fill.Solid(withAlpha(color, 0.3f)), radius = size / 2f, border = Border(color, ctx.css(1f)))
            )
        }
    }

    /** Save/forget toggle drawn as a square star button. */
    private fun toggleButton(context: UiContext, toggle: ToggleState, size: Float): Component {
        val theme = context.theme
        // saved is checked before atCap, so a saved entry keeps its forget colours even when the
        // cap is reached.
        val baseColor = when {
            toggle.saved  -> theme.warning
            toggle.atCap  -> withAlpha(theme.textMuted, 0.45f)
            else          -> theme.textMuted
        }
        val hoverColor = when {
            toggle.saved  -> theme.textPrimary
            toggle.atCap  -> withAlpha(theme.textMuted, 0.45f)
            else          -> theme.warning
        }
        val tooltip: List<String> = when {
            // The tooltip text follows the same precedence as the colours; the cap line is given
            // toggle.cap as its argument.
            toggle.saved -> listOf(TradingText.translate("gui.borealisexpansion.trading.search.forget"))
            toggle.atCap -> listOf(
                TradingText.translate("gui.borealisexpansion.trading.search.save"),
                TradingText.translate("gui.borealisexpansion.trading.search.cap", toggle.cap)
            )
            else -> listOf(TradingText.translate("gui.borealisexpansion.trading.search.save"))
        }
        // GlowButton supplies the base and hover colours; the subclass only draws a css(6) star,
        // filled when the entry is saved.
        return object : GlowButton(baseColor, hoverColor, toggle.onToggle) {
            init {
                width = size
                height = size
                y = 0f
                this.tooltip = tooltip
            }

            override fun paintColor(context: UiContext, color: Int) {
                val starSize = context.css(6f)
                UiVector.star(width / 2, height / 2, starSize, toggle.saved, color)
            }
        }
    }

    /** Build a single affix chip as a Box with fixed pixel coordinates. */
    private fun entryBox(context: UiContext, entry: Entry, chipHeight: Float): Box {
        val theme = context.theme
        // Layout order is pad, optional star plus gap, icon plus gap, optional marker. This leaves
        // exactly one pad on the right, matching the sum in entryWidth.
        val pad = context.css(PAD)
        val iconGap = context.css(ICON_GAP)
        val iconSize = context.css(ICON_SIZE)
        val markerSize = context.css(MARKER_SIZE)
        val starSize = context.css(STAR_SIZE)
        val chipWidth = entryWidth(context, entry)
        val radius = chipHeight / 2

        val style = if (entry.saved) {
            BoxStyle(
                fill = Fill.Solid(withAlpha(theme.warning, 0.10f)),
                radius = radius,
                border = Border(withAlpha(theme.warning, 0.45f), context.css(1f))
            )
        } else {
            BoxStyle(
                fill = Fill.Solid(withAlpha(theme.nightDeep, 0.30f)),
                radius = radius,
                border = Border(theme.border, context.css(1f))
            )
        }

        val hint = if (entry.saved) "gui.borealisexpansion.trading.search.remove" else "gui.borealisexpansion.trading.search.recent"
        val chip = Box(style)
        chip.width = chipWidth
        chip.height = chipHeight
        chip.y = 0f
        // The tooltip lists the entry's description lines first, followed by the translated apply
        // text and the hint.
        chip.tooltip = entry.description + TradingText.translate("gui.borealisexpansion.trading.search.apply") + TradingText.translate(hint)
        // forget runs only when the entry has an onForget and GuiScreen.func_146272_n() returns
        // true; every other click runs onApply.
        chip.onClick = {
            val forget = entry.onForget
            if (forget != null && GuiScreen.func_146272_n()) forget()
            else entry.onApply()
        }

        var cx = pad
        if (entry.saved) {
            val star = StarMarker(theme.warning)
            star.x = cx; star.y = (chipHeight - starSize) / 2; star.width = starSize; star.height = starSize
            chip.add(star)
            cx += starSize + iconGap
        }

        val icon = ItemIcon(entry.stack)
        icon.x = cx; icon.y = (chipHeight - iconSize) / 2; icon.width = iconSize; icon.height = iconSize
        chip.add(icon)
        cx += iconSize + iconGap

        // The entry's own marker component is resized, positioned and added to this chip. Building
        // the chip again adds the same component once more.
        entry.marker?.apply {
            x = cx; y = (chipHeight - markerSize) / 2; width = markerSize; height = markerSize
            chip.add(this)
        }

        return chip
    }

    /** Overflow badge as fixed-height Box with Label. */
    private fun overflowBox(context: UiContext, overflowCount: Int, overflowWidth: Float, chipHeight: Float): Box {
        val theme = context.theme
        val labelScale = context.css(LABEL_SIZE)
        val text = TradingText.translate("gui.borealisexpansion.trading.search.more", overflowCount)
        val radius = chipHeight / 2

        val chip = Box(BoxStyle(
            fill = Fill.Solid(withAlpha(theme.nightDeep, 0.30f)),
            radius = radius
        ))
        chip.width = overflowWidth
        chip.height = chipHeight
        chip.y = 0f
        chip.tooltip = listOf(TradingText.translate("gui.borealisexpansion.trading.search.more.hint"))

        val label = Label(text, labelScale, theme.textMuted, Label.Align.CENTER)
        // Auto-sizing is turned off so the label keeps the badge width and its centre alignment
        // spans the whole badge.
        label.autoSizing = false
        label.width = overflowWidth
        label.y = UiText.centerY(chipHeight, labelScale)
        chip.add(label)

        return chip
    }

    private class StarMarker(private val color: Int) : Component() {
        override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
            // The star's size is half the component width, and it is always drawn filled.
            UiVector.star(width / 2, height / 2, width / 2, true, color)
        }
    }

    /** Fixed width for one affix entry chip. */
    private fun entryWidth(context: UiContext, entry: Entry): Float {
        val pad = context.css(PAD)
        val iconGap = context.css(ICON_GAP)
        val iconSize = context.css(ICON_SIZE)
        val markerSize = context.css(MARKER_SIZE)
        // Worked case with css as identity: a saved entry with a marker is 4+12+4 = 20, plus 7+3
        // for the star, plus 9+3 for the marker, giving 42.
        var w = pad + iconSize + pad
        if (entry.saved) w += context.css(STAR_SIZE) + iconGap
        if (entry.marker != null) w += markerSize + iconGap
        return w
    }

    private fun overflowWidth(context: UiContext, count: Int): Float {
        val pad = context.css(PAD)
        val labelScale = context.css(LABEL_SIZE)
        // The badge width is measured with the same translated text that overflowBox shows, so the
        // label fits with one pad on each side.
        return pad + UiText.width(TradingText.translate("gui.borealisexpansion.trading.search.more", count), labelScale) + pad
    }

    class Entry(
        val stack: ItemStack,
        val saved: Boolean,
        val marker: Component?,
        val description: List<String>,
        val onApply: () -> Unit,
        val onForget: (() -> Unit)?
    )

    class ToggleState(
        val saved: Boolean,
        val atCap: Boolean,
        val cap: Int,
        val onToggle: () -> Unit
    )
}
