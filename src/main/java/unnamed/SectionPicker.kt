/*
 * A modal dialog whose layout is built once in init: the panel height is derived from the number
 * of choices, a centred title sits at the top, and one clickable row per choice is stacked beneath
 * it. showFor binds a target TradeTypeSelector and shows the dialog. Clicking a row dismisses the
 * dialog, writes the choice into the target's selected field, calls the target's onSelect and then
 * the onPicked callback. onHide drops the binding, so a pick applies only to the target passed to
 * the latest showFor.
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

/**
 * Modal picker listing the section kinds (plus an empty choice). The picked kind is applied to the panel
 * given to [showFor], after which `onPicked` runs.
 */
class SectionPicker(
    private val ctx: UiContext,
    screenWidth: Float,
    screenHeight: Float,
    private val onPicked: () -> Unit,
) : ModalDialog(ctx, screenWidth, screenHeight) {

    /**
     * Target of the next pick; null while no showFor is pending, in which case clicking a row only
     * closes the dialog.
     */
    private var selected: TradeTypeSelector? = null
    private val panelW: Float = ctx.css(240f)
    private val rowH = ctx.css(24f)
    private val gap = ctx.css(4f)

    /** Choices in display order; the null entry comes first and is drawn muted. */
    private val kinds: List<Combination?> =
        listOf(null, Combination.COMBINED, Combination.RECOMBINED, Combination.TEMPORARY)

    init {
        val titleH = ctx.css(46f)
        // Using the raw values before ctx.css, the height is 46 + 4 × (24 + 4) + 10 = 168: the
        // title band, four rows each followed by its gap, and bottom padding.
        val panelH = titleH + kinds.size * (rowH + gap) + ctx.css(10f)
        sizePanel(ctx, panelW, panelH)

        val title = UiPresets.centeredLabel(ctx, TradingText.translate("gui.borealisexpansion.trading.chips.type.picker.title"), panelW, ctx.css(15f))
            .also { it.y = ctx.css(16f) }
        panel.add(title)

        var ry = titleH
        for (s in kinds) {
            panel.add(row(s, ry))
            ry += rowH + gap
        }
    }

    fun showFor(panel: TradeTypeSelector) {
        selected = panel
        show()
    }

    override fun onHide() {
        selected = null
    }

    private fun row(kind: Combination?, ry: Float): Box {
        val rw = panelW - ctx.css(28f)
        val row = SectionRow()
        row.x = ctx.css(14f)
        row.y = ry
        row.width = rw
        row.height = rowH
        val fs = ctx.css(11.5f)
        val color = if (kind == null) ctx.theme.textMuted else ctx.theme.textPrimary
        val label = Label(ChipStyle.truncateText(ChipTradeKeys.typeKey(kind), fs, rw - ctx.css(16f)), fs, color)
            .also { it.x = ctx.css(8f); it.y = (rowH - it.height) / 2 }
        row.add(label)
        row.onClick = { onPick(kind) }
        return row
    }

    private fun onPick(kind: Combination?) {
        // The target is read into a local before dismiss(), so it survives even if dismissing
        // clears the field through onHide.
        val panel = selected
        dismiss()
        if (panel == null) return
        panel.selected = kind
        panel.onSelect(kind)
        onPicked()
    }

    private inner class SectionRow : Box() {
        private val hoverAnim = Animated(0f)

        override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
            // Fades a tinted background in while the row is hovered and out afterwards; below 0.01
            // the background is skipped, and at full hover its alpha reaches 0.18.
            hoverAnim.animateTo(if (hovered) 1f else 0f, ctx.theme.durationMicro, Easing.EASE_IN_OUT)
            val ha = hoverAnim.value
            if (ha > 0.01f) {
                UiRenderer.roundedRect(0f, 0f, width, height,
                    BoxStyle(Fill.Solid(withAlpha(ctx.theme.auroraBlue, 0.18f * ha)), ctx.css(ctx.theme.radiusMicro)))
            }
            drawChildren(ctx, mouseX, mouseY, partialTicks)
        }
    }
}
