/*
 * Builds a modal dropdown with a title and a scroll view of rows: one row that clears the
 * assignee, then one row per member in list order. Clicking a row passes that row's value to
 * onPick (null for the clear row) and then hides the panel. Each row calls current() on every draw
 * to decide its highlight and checkmark, so the selection shown follows the assignee without
 * rebuilding the rows. Hovering fades a row's fill and border in and out through a per-row
 * animation.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.ScrollView

/**
 * Dropdown for picking a task card's assignee from [members].
 *
 * The first row clears the assignee.
 */
class MemberPicker(
    ctx: UiContext,
    anchorX: Float,
    anchorY: Float,
    private val members: List<String>,
    private val current: () -> String?,
    private val onPick: (String?) -> Unit,
) : ModalPanel(ctx, anchorX, anchorY) {

    init {
        val pw = ctx.css(240F)
        val rowH = ctx.css(28F)
        val gap = ctx.css(4F)
        val pad = ctx.css(16F)
        val titleH = ctx.css(26F)
        // The extra option is the clear row, so three members give four rows.
        val optionCount = members.size + 1
        val stride = rowH + gap
        // The last row has no gap below it; at a scale of one, four rows give 4 * 32 - 4 = 124.
        val rawOptionsHeight = optionCount * stride - gap
        // The list height is capped at 220 CSS units, and the ScrollView scrolls anything beyond
        // that; ten members give 11 * 32 - 4 = 348, which is cut to 220.
        val visibleOptionsHeight = minOf(rawOptionsHeight, ctx.css(220F))
        // The panel height is the padding above and below, plus the title, plus the capped list.
        val panel = buildPanel(ctx, pw, pad * 2 + titleH + visibleOptionsHeight)
        val title = UiStyles.fixedWidthLabel(
            ctx,
            TradingText.translate("gui.borealisexpansion.tasks.card.assignee.title"),
            pw,
            ctx.css(13F),
        )
        title.y = pad
        panel.add(title)

        val rows = ScrollView()
        rows.x = pad
        rows.y = pad + titleH
        rows.width = pw - pad * 2
        rows.height = visibleOptionsHeight
        panel.add(rows)

        var y = 0F
        // The clear row sits at the top at y = 0, and each member row is one stride lower than the
        // row before it.
        rows.add(createOptionRow(null, rows.width, rowH).also { it.y = y })
        y += stride
        for (member in members) {
            rows.add(createOptionRow(member, rows.width, rowH).also { it.y = y })
            y += stride
        }
    }

    private fun createOptionRow(assignee: String?, width: Float, height: Float): OptionRow =
        OptionRow(assignee, current).apply {
            this.width = width
            this.height = height
            // onPick runs before hide(), so the caller gets the choice while the panel is still
            // open.
            onClick = {
                onPick(assignee)
                hide()
            }
        }

    private class OptionRow(
        private val option: String?,
        private val current: () -> String?,
    ) : Box() {
        /**
         * The hover animation state is kept per row between frames, so the fade continues across
         * draws.
         */
        private val hoverAnim = Animated(0F)

        override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
            val t = ctx.theme
            hoverAnim.animateTo(
                if (hovered) 1F else 0F,
                t.durationMicro,
                Easing.EASE_IN_OUT,
            )
            val hover = hoverAnim.value
            // The clear row counts as selected when current() returns null, and a member row
            // counts as selected when its string equals current().
            val selected = current() == option
            // Fill alpha is 0.06, plus 0.12 when fully hovered, plus 0.08 when selected, so a
            // hovered and selected row reaches 0.26.
            UiRenderer.roundedRect(
                0F,
                0F,
                width,
                height,
                BoxStyle(
                    Fill.Solid(
                        withAlpha(
                            t.auroraBlue,
                            0.06F + 0.12F * hover + 0.08F * (if (selected) 1F else 0F),
                        ),
                    ),
                    ctx.css(t.radiusButton),
                    Border(withAlpha(t.auroraBlue, 0.12F + 0.20F * hover), ctx.css(1F)),
                ),
            )
            val fs = ctx.css(11F)
            val label = option ?: TradingText.translate("gui.borealisexpansion.tasks.card.assignee.clear")
            // The label is kept 34 units short of the row width, which leaves room for the
            // checkmark drawn 14 units from the right edge.
            val valueText = UiStyles.truncateToWidth(label, fs, width - ctx.css(34F))
            UiText.draw(
                valueText,
                ctx.css(12F),
                UiText.centerY(height, fs),
                fs,
                when {
                    // The clear row is always drawn muted, while member text blends from body to
                    // primary color as hover goes from 0 to 1.
                    option == null -> t.textMuted
                    else -> lerpColor(t.textBody, t.textPrimary, hover)
                },
            )
            if (selected) {
                StatusIcons.drawCheckmark(
                    width - ctx.css(14F),
                    height / 2,
                    ctx.css(8F),
                    ctx.css(1.5F),
                    t.auroraGreen,
                )
            }
            drawChildren(ctx, mouseX, mouseY, partialTicks)
        }
    }
}
