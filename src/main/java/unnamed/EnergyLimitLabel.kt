package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import kotlin.math.max

/**
 * Shows the countdown to the next energy charge for [attack], or the limit
 * text once the limit is reached. [rule] is the limiting rule; the tooltip on
 * [tooltipOwner] names it next to the current countdown.
 */
class EnergyLimitLabel(
    private val attack: SlotEntry,
    private val startTime: Long,
    private val rule: HalloweenState.Limits,
    private val tooltipOwner: Component,
    private val headline: String,
    private val fontSize: Float,
    private val color: Int,
) : Component() {

    // Computed once at construction.
    private val ruleDetail: String = HalloweenTexts.translate(
        "gui.borealisexpansion.halloween.energy.rule",
        rule.maxTargets,
        rule.maxCount,
    )
    /**
     * Null until the first draw, so the first frame always sets the tooltip.
     */
    private var lastText: String? = null

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        // Recomputed every frame from the time elapsed since startTime, so the countdown advances
        // without outside updates.
        val s = format(
            HalloweenEventState.recharge(
                attack.timestamp,
                System.currentTimeMillis() - startTime,
                rule,
            ),
        )
        UiText.draw(s, 0F, (height - fontSize) / 2f, fontSize, color, false)

        if (s != lastText) {
            lastText = s
            // Rebuild the tooltip only when the shown text changes.
            tooltipOwner.tooltip = listOf(
                headline,
                HalloweenTexts.translate("gui.borealisexpansion.halloween.energy.tooltipNext", s, ruleDetail),
            )
        }
    }

    companion object {
        fun format(n: HalloweenEventState.Recharge): String = when (n) {
            is HalloweenEventState.Recharge.Countdown ->
                HalloweenTexts.translate(
                    "gui.borealisexpansion.halloween.energy.next",
                    n.points,
                    n.formatClock(),
                )
            HalloweenEventState.Recharge.Ready ->
                HalloweenTexts.translate("gui.borealisexpansion.halloween.energy.limit")
        }

        /**
         * The widest text this label can show: the countdown over the rule's
         * full period in minutes, or the limit text, whichever is wider.
         */
        fun measureWidth(rule: HalloweenState.Limits, fontSize: Float): Float {
            // Sizes the countdown for the rule's full period of maxCount minutes, e.g. maxCount 5
            // gives 5 * 60_000 = 300_000 ms, shown with maxTargets points.
            val widestCountdown = max(
                UiText.width(
                    format(
                        HalloweenEventState.Recharge.Countdown(
                            rule.maxTargets,
                            rule.maxCount.toLong() * Conditions.MINUTE_MILLIS,
                        ),
                    ),
                    fontSize,
                ),
                UiText.width(
                    HalloweenTexts.translate("gui.borealisexpansion.halloween.energy.limit"),
                    fontSize,
                ),
            )
            // Also wide enough for the limit text, so switching to it does not exceed this width.
            return widestCountdown
        }
    }
}
