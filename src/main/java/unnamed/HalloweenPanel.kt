/*
 * Builds a fixed-size Halloween event card and places every widget by hand from the given width
 * and height. createPanel lays the card out from left to right: an energy box with a detail line,
 * then a personal column and a global column of equal width, each filled by addSection, then a
 * square status icon at the right edge. Text comes from HalloweenTexts keys, with numbers passed
 * through NumberFormatter. bankStatusText and fitDetail decide which personal lines appear, and
 * rewardText builds a standalone message for the next reward. All offsets go through context.css
 * so they follow the context's scale.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.widgets.Box

object HalloweenPanel {
    private const val MARGIN = 10f
    /**
     * Used both to draw section lines and to measure them in fitDetail, so the joined-line check
     * matches the drawn text.
     */
    private const val FONT_SIZE = 11.5f

    fun createPanel(context: UiContext, matching: HalloweenEventState, width: Float, height: Float): Box {
        val theme = context.theme
        val energyRate = matching.entry.quad
        // Scaled gap used for the outer margin and the space between columns.
        val size = context.css(10f)
        val panel = Box(Styles.cardStyle(context))
        panel.width = width
        panel.height = height

        // The energy column takes 42% of the width inside the two margins; at width 400 and a css
        // scale of 1 this is (400 - 20) * 0.42 = 159.6.
        val energyWidth = (width - size * 2.0f) * 0.42f
        val energyPanel = EnergyBoxBuilder.buildEnergyBox(context, matching, energyWidth, context.css(20f))
        energyPanel.x = size
        energyPanel.y = context.css(8f)
        panel.add(energyPanel)

        val details = HalloweenTexts.translate("gui.borealisexpansion.halloween.energy.detail",
            matching.rankText,
            energyRate.left,
            energyRate.right)
        val detailsLabel = Styles.createLabel(details, context.css(10f), theme.textMuted, energyWidth)
        detailsLabel.x = size
        detailsLabel.y = context.css(34f)
        panel.add(detailsLabel)

        val item = matching.entry
        // A positive point count shows points against maxPoints; zero or fewer shows the no-streak
        // message instead.
        val streakText = if (matching.points > 0) HalloweenTexts.translate("gui.borealisexpansion.halloween.personal.streak",
            matching.points,
            matching.data.maxPoints) else HalloweenTexts.translate("gui.borealisexpansion.halloween.personal.streakNone")
        val statusSize = context.css(28f)
        val sectionX = size + energyWidth + size * 2.0f
        // Splits the space left after the energy column between two sections, after taking off the
        // right margin, the icon, the gap before it and the gap between sections. Example at scale
        // 1 with width 400: sectionX = 189.6, (400 - 189.6 - 10 - 28 - 10 - 10) / 2 = 76.2, so the
        // second section ends at 352 and the icon starts at 362.
        val sectionWidth = (width - sectionX - size - statusSize - size - size) / 2.0f

        val personalTitle = HalloweenTexts.translate("gui.borealisexpansion.halloween.personal.title")
        val personalDamage = HalloweenTexts.translate(
            "gui.borealisexpansion.halloween.personal.damage",
            NumberFormatter.format(item.extraTimestamp)
        )
        val personalHits = HalloweenTexts.translate("gui.borealisexpansion.halloween.personal.hits", item.count)
        // listOfNotNull drops the bank line when bankStatusText returns null, so the personal
        // column shows two or three lines.
        val personalLines = listOfNotNull(
            fitDetail(context, sectionWidth, personalDamage, personalHits),
            streakText,
            bankStatusText(matching)
        )
        addSection(context, panel, sectionX, sectionWidth, personalTitle, personalLines)

        val summaryX = sectionX + sectionWidth + size
        val summaryTitle = HalloweenTexts.translate("gui.borealisexpansion.halloween.global.title")
        val summaryDamage = HalloweenTexts.translate(
            "gui.borealisexpansion.halloween.global.damage",
            NumberFormatter.format(matching.data.totalDamage)
        )
        val summaryHits = HalloweenTexts.translate("gui.borealisexpansion.halloween.global.hits", matching.data.hits)
        addSection(context, panel, summaryX, sectionWidth, summaryTitle, listOf(summaryDamage, summaryHits))

        val status = HelpIcon(matching, context.css(18f))
        status.width = statusSize
        status.height = statusSize
        status.x = width - size - statusSize
        // Centres the icon vertically; with height 60 and statusSize 28 it sits at y = 16.
        status.y = (height - statusSize) / 2.0f
        panel.add(status)
        return panel
    }

    fun rewardText(matching: HalloweenEventState): String {
        // With no remaining top reward, the all-reached message is returned before any formatting.
        val reward = matching.topReward
            ?: return HalloweenTexts.translate("gui.borealisexpansion.halloween.reward.allReached")
        val amount = NumberFormatter.format(reward.remainingPoints)
        val threshold = NumberFormatter.format(reward.points)
        // The three cosmetic cases share one key and differ only in the reward name index passed
        // to getRewardName.
        return when (reward.reward) {
            HalloweenEventState.RewardType.BANK -> HalloweenTexts.translate(
                "gui.borealisexpansion.halloween.reward.bank",
                amount,
                threshold
            )

            HalloweenEventState.RewardType.COSMETIC1 -> HalloweenTexts.translate(
                "gui.borealisexpansion.halloween.reward.cosmetic",
                HalloweenTexts.translate(HalloweenTexts.getRewardName(1)),
                amount,
                threshold
            )

            HalloweenEventState.RewardType.COSMETIC2 -> HalloweenTexts.translate(
                "gui.borealisexpansion.halloween.reward.cosmetic",
                HalloweenTexts.translate(HalloweenTexts.getRewardName(2)),
                amount,
                threshold
            )

            HalloweenEventState.RewardType.COSMETIC3 -> HalloweenTexts.translate(
                "gui.borealisexpansion.halloween.reward.cosmetic",
                HalloweenTexts.translate(HalloweenTexts.getRewardName(3)),
                amount,
                threshold
            )
        }
    }

    /**
     * A null bankReward yields null so the line is left out; Estimate shows the borealics share
     * and Missing shows the damage figure.
     */
    fun bankStatusText(matching: HalloweenEventState): String? = when (val share = matching.bankReward) {
        null -> null

        is HalloweenEventState.Result.Estimate -> HalloweenTexts.translate(
            "gui.borealisexpansion.halloween.personal.bankShare",
            NumberFormatter.format(share.borealics)
        )

        is HalloweenEventState.Result.Missing -> HalloweenTexts.translate(
            "gui.borealisexpansion.halloween.personal.bankMissing",
            NumberFormatter.format(share.damage)
        )
    }

    // Joins both parts on one line when that fits the width, otherwise keeps only the first part.
    private fun fitDetail(context: UiContext, width: Float, first: String, second: String): String {
        val combined = "$first \u00b7 $second"
        // An exact fit still joins the parts; otherwise the second part is dropped entirely rather
        // than wrapped.
        return if (UiText.width(combined, context.css(FONT_SIZE)) <= width) combined else first
    }

    /**
     * Draws a muted title at y 7, then one label per line starting at y 21 and stepping 14 per
     * index, so the third line sits at 21 + 28 = 49 at scale 1.
     */
    private fun addSection(context: UiContext, panel: Box, x: Float, width: Float, title: String, lines: List<String>) {
        val theme = context.theme
        val titleLabel = Styles.createLabel(title, context.css(10f), theme.textMuted, width)
        titleLabel.x = x
        titleLabel.y = context.css(7f)
        panel.add(titleLabel)

        lines.forEachIndexed { index, text ->
            val label = Styles.createLabel(text, context.css(FONT_SIZE), theme.textPrimary, width)
            label.x = x
            label.y = context.css(21f) + context.css(14f) * index
            panel.add(label)
        }
    }
}
