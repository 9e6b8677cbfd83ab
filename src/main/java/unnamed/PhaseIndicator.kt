/*
 * Draws the Halloween event status as one centred line at the top of the component, recomputing it
 * from the current time on every frame. label turns each Remaining state into a translated string,
 * and a null state draws nothing.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText

class PhaseIndicator(
    private val node: HalloweenState,
    private val scale: Float,
    private val color: Int,
) : Component() {

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val status = HalloweenEventState.remaining(node, System.currentTimeMillis())
        val text = label(status) ?: return
        // Centres the text horizontally; for example, a width of 100 and a text width of 40 give x
        // = 30.
        val x = (width - UiText.width(text, scale)) / 2
        UiText.draw(text, x, 0f, scale, color, false)
    }

    companion object {

        fun label(status: HalloweenEventState.Remaining?): String? = when (status) {
            null -> null
            is HalloweenEventState.Remaining.Clock -> {
                // Shows days alongside formatHms only when days is positive; otherwise the shorter
                // countdown with just formatHms is used.
                if (status.days > 0) {
                    HalloweenTexts.translate("gui.borealisexpansion.halloween.phase.countdownDays", status.days, status.formatHms())
                } else {
                    HalloweenTexts.translate("gui.borealisexpansion.halloween.phase.countdown", status.formatHms())
                }
            }

            HalloweenEventState.Remaining.Enabled ->
                HalloweenTexts.translate("gui.borealisexpansion.halloween.phase.soon")

            HalloweenEventState.Remaining.Ended ->
                HalloweenTexts.translate("gui.borealisexpansion.halloween.phase.ended")

            HalloweenEventState.Remaining.Off ->
                HalloweenTexts.translate("gui.borealisexpansion.halloween.phase.off")
        }
    }
}
