/*
 * Lays out one horizontal row inside a Box by adding offsets left to right: icon, label, then a
 * track that takes whatever width remains before the limit label pinned to the right edge.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.Border
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.Glow
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box

object EnergyBoxBuilder
{
    /**
     * Builds the energy row: a colored bar, the energy amount label, a limit label at the right edge, and a
     * progress track between them that is filled by the event's progress.
     */
    fun buildEnergyBox(context: UiContext, event: HalloweenEventState, width: Float, height: Float): Box {
        val theme =  context.theme

        val accent = Styles.warningColor(theme)

        val tooltip = HalloweenTexts.translate("gui.borealisexpansion.halloween.energy.tooltip", *arrayOf(event.rankText, event.energyLeft))


        val box = Box()
        box.width = width
        box.height = height
        box.tooltip = listOf(tooltip)


        // The icon width and both later x offsets depend on this; at height 20 it is 12.
        val barWidth = height * 0.6F


        val bar = CheckIcon(accent)
        bar.y = height * 0.15F
        bar.width = barWidth
        bar.height = height * 0.7F
        box.add(bar)


        val labelSize = context.css(13.0F)


        val labelWidth = context.css(40.0F)


        val label = Styles.createLabel(event.rankText, labelSize, accent, labelWidth)
        label.x = barWidth + context.css(4.0F)
        // Centers the label vertically: with height 20 and labelSize 13, y is 3.5.
        label.y = (height - labelSize).div(2)
        box.add(label)


        val limitTextSize = context.css(10.0F)


        val limits = event.data.limits


        val limitLabelCompanion = EnergyLimitLabel.Companion


        // Limits must be non-null here, or the non-null assertion throws.
        val limitWidth = limitLabelCompanion.measureWidth(limits!!, limitTextSize)


        val gap = Styles.gap(context)


        val limitLabel =  EnergyLimitLabel(event.entry, event.currentMillis, limits, box, tooltip, limitTextSize, theme.textMuted)
        // Right-aligns the limit label by its measured text width.
        limitLabel.x = width - limitWidth
        limitLabel.width = limitWidth
        limitLabel.height = height
        box.add(limitLabel)


        val trackX = barWidth + context.css(4.0F) + labelWidth


        // Clamped at zero so a narrow row gives an empty track, not a negative width; width 200,
        // trackX 52, limitWidth 60 and gap 8 leave 80.
        val trackWidth = Math.max(0.0F, width - trackX - limitWidth - gap)


        val trackHeight = height * 0.55F


        // Capping the radius at half the track height keeps the corners no rounder than a pill.
        val radius = Math.min(context.css(theme.radiusMicro), trackHeight / 2)


        val track = Box(BoxStyle(Fill.Solid(theme.surfaceGlass), radius, Border(theme.border, context.css(1.0F))))
        track.x = trackX
        track.y = (height - trackHeight).div(2)
        track.width = trackWidth
        track.height = trackHeight
        box.add(track)


        // With progress 0.5, an 80-wide track gets a 40-wide fill.
        val fillWidth = trackWidth * event.progress

        // No fill child is added when the product is zero or negative.
        if (fillWidth > 0.0F) {

            // The fill's radius is also capped at half its own width, so a thin sliver keeps valid
            // corners.
            val fill = Box(
                BoxStyle(
                    Fill.Solid(withAlpha(accent, 0.85F)),
                    Math.min(radius, fillWidth.div(2)),
                    glow = Glow(withAlpha(accent, 0.3F), context.css(6.0F))
                )
            )
            fill.width = fillWidth
            fill.height = trackHeight
            track.add(fill)
        }

        return box
    }
}
