/*
 * Draws a row of equal-width options, one for each TaskState entry, and reports the clicked state
 * through onSelect. The control never stores a selection: every frame, each option asks
 * selectedProvider for the current state, so the highlight follows whatever owns that state. Hover
 * and selection drive two animated values per option, and these scale the fill, border, glow and
 * icon/text color.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box

class SegmentedControl(
    ctx: UiContext,
    controlWidth: Float,
    controlHeight: Float,
    private val selectedProvider: () -> TaskState,
    onSelect: (TaskState) -> Unit,
) : Box() {

    init {
        width = controlWidth
        height = controlHeight
        // The total width is split evenly after reserving one gap between neighbours. For example,
        // a width of 300, a gap of 6 and three states give (300 - 12) / 3 = 96, placing the
        // options at x = 0, 102 and 204.
        val gap = ctx.css(6f)
        val optionWidth = (controlWidth - gap * (TaskState.entries.size - 1)) / TaskState.entries.size
        TaskState.entries.forEachIndexed { index, status ->
            add(Option(status, selectedProvider, onSelect).apply {
                x = index * (optionWidth + gap)
                y = 0f
                this.width = optionWidth
                this.height = controlHeight
            })
        }
    }

    private class Option(
        private val option: TaskState,
        private val selectedProvider: () -> TaskState,
        onSelect: (TaskState) -> Unit,
    ) : Box() {
        /**
         * These run from 0 to 1 and ease toward their targets in draw, so a change of hover or
         * selection fades in rather than switching at once.
         */
        private val hoverAnim = Animated(0f)
        private val selectAnim = Animated(0f)

        init {
            setOnClick { onSelect(option) }
            tooltip = listOf(TaskText.translateStatus(option))
        }

        override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
            val theme = ctx.theme
            // This is read fresh every frame, so a selection changed elsewhere shows here without
            // any callback.
            val selected = selectedProvider() == option
            hoverAnim.animateTo(if (hovered) 1f else 0f, theme.durationMicro, Easing.EASE_IN_OUT)
            selectAnim.animateTo(if (selected) 1f else 0f, theme.durationMicro, Easing.EASE_IN_OUT)

            val accent = UiStyles.statusColor(ctx, option)
            val hoverAlpha = hoverAnim.value
            val selectedAlpha = selectAnim.value

            // The alphas add a resting base, a selection term and a hover term. The fill runs from
            // 0.05 up to 0.26 when the option is fully selected and hovered, and the border from
            // 0.15 up to 0.75.
            UiRenderer.roundedRect(
                0f,
                0f,
                width,
                height,
                BoxStyle(
                    fill = Fill.Solid(withAlpha(accent, 0.05f + selectedAlpha * 0.16f + hoverAlpha * 0.05f)),
                    radius = ctx.css(theme.radiusButton),
                    border = Border(
                        withAlpha(accent, 0.15f + selectedAlpha * 0.45f + hoverAlpha * 0.15f),
                        ctx.css(1f),
                    ),
                    glow = if (selectedAlpha > 0.01f) {
                        // The glow is only built once the selection animation passes 0.01, so a
                        // fully deselected option draws none.
                        Glow(withAlpha(accent, selectedAlpha * 0.22f), ctx.css(8f))
                    } else null,
                ),
            )

            val label = TaskText.translateStatus(option)
            val iconSize = ctx.css(9f)
            val fontSize = ctx.css(9f)
            val gap = ctx.css(4f)
            // The label may use the option width minus the icon, the icon-to-text gap and 8 css
            // units of side padding; past that it is cut with an ellipsis.
            val textWidth = UiStyles.truncateToWidth(label, fontSize, width - iconSize - gap - ctx.css(8f))
            val contentWidth = iconSize + gap + UiText.width(textWidth, fontSize)
            // The icon and text are centered together as one block, so a shorter label moves the
            // icon toward the middle.
            val contentStart = (width - contentWidth) / 2
            // The color shifts from muted toward the accent by whichever of selection or hover is
            // stronger, and the icon and text share it.
            val iconColor = lerpColor(theme.textMuted, accent, maxOf(selectedAlpha, hoverAlpha))
            // The icon is placed by its center point, hence the half-size offset from the block's
            // left edge.
            StatusIcons.drawStatusIcon(ctx, option, contentStart + iconSize / 2, height / 2, iconSize, iconColor)
            UiText.draw(
                textWidth,
                contentStart + iconSize + gap,
                UiText.centerY(height, fontSize),
                fontSize,
                iconColor,
            )
            // Children are drawn last, on top of the option's own background and content.
            drawChildren(ctx, mouseX, mouseY, partialTicks)
        }
    }
}
