/*
 * Builds one fixed-layout offer card for the Halloween attack screen, as a Box of absolutely
 * positioned widgets, and computes the card height used per row. Every size passes through
 * ctx.css. The text column is placed between a tone swatch on the left and an Attack button at the
 * bottom right. The attack's friendlyFire flag both makes the card taller and adds a third text
 * line.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiText
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Button
import gg.borealis.ui.widgets.ItemIcon
import gg.borealis.ui.widgets.Label
import net.minecraft.init.Items
import net.minecraft.item.ItemStack

/**
 * Builds - and sizes - the offer cards of the Halloween screen. Geometry comes out of
 * {@link LayoutMetrics}.
 */
object OfferCards {

    /** The card height for a row, depending on whether the offer carries the once-a-day line. */
    fun rowHeight(ctx: UiContext, hasDailyLimit: Boolean): Float =
        ctx.css(LayoutMetrics.labelWidth(hasDailyLimit))

    /**
     * Builds a card laid out as:
     * <pre>
     *  [tone] | Name
     *         | Price:
     *    ITEM | Damage:
     *         | once-per-day tag
     * </pre>
     *
     * @param status the offer and whether it is active
     * @param hasDailyLimit whether the once-per-day use is already spent today
     * @param width card width, px
     * @param onAttack fired by the Attack button
     */
    fun buildCard(
        ctx: UiContext,
        status: HalloweenEventState.AttackEntry,
        hasDailyLimit: Boolean,
        width: Float,
        onAttack: () -> Unit,
    ): Box {
        val euiAsset = ctx.theme
        val entry = status.attack
        // The height follows entry.friendlyFire, which is the same flag that decides below whether
        // the third text line is drawn.
        val height = rowHeight(ctx, entry.friendlyFire)

        val card = Box(Styles.glassStyle(ctx, status.isNone))
        card.setWidth(width)
        card.setHeight(height)

        val padding = ctx.css(8.0f)
        val toneSize = ctx.css(22.0f)
        val tone = Box(Styles.toneButtonStyle(ctx, entry.sound, status.isNone))
        tone.setX(padding)
        tone.setY(padding)
        tone.setWidth(toneSize)
        tone.setHeight(toneSize)
        card.add(tone)

        val buttonWidth = ctx.css(72.0f)
        val buttonHeight = ctx.css(24.0f)
        val rightColumn = ctx.css(LayoutMetrics.actionWidth().toFloat())
        // This is the room left for text lines: card width minus the text column's left offset,
        // the button width and two paddings. At scale 1, with width 300 and rightColumn 40, it is
        // 300 - 40 - 72 - 16 = 172.
        val textW = width - rightColumn - buttonWidth - 2 * padding

        val labelColor = if (status.isNone) euiAsset.textPrimary else euiAsset.textMuted
        val localizedName = HalloweenTexts.translate(HalloweenTexts.getAttackName(entry.name))
        // Converts the pixel width back to unscaled units, so 400 px at scale 2 gives 200.
        // fitTextSize then works in the same units that its measuring lambda returns, and the size
        // it picks is scaled again when the label is built.
        val widthPx = width / ctx.css(1.0f)
        val fitTextSize = LayoutMetrics.fitTextSize(
            localizedName, widthPx, LayoutMetrics.labelWidth(entry.friendlyFire),
        ) { text, size -> UiText.width(text, ctx.css(size)) / ctx.css(1.0f) }
        val nameLabel = Label(localizedName, ctx.css(fitTextSize), labelColor, Label.Align.LEFT)
        // Autosizing is turned off so that the width set from nameWidth stays fixed.
        nameLabel.setAutoSizing(false)
        nameLabel.setWidth(ctx.css(LayoutMetrics.nameWidth(widthPx).toFloat()))
        nameLabel.setX(rightColumn)
        nameLabel.setY(ctx.css(7.0f))
        card.add(nameLabel)

        val iconSize = ctx.css(10.0f)
        val textSize = ctx.css(10.0f)
        val lineStep = ctx.css(14.0f)
        val firstLineY = ctx.css(23.0f)
        // Values start one icon width plus a 4-unit gap to the right of the icons. Both value
        // labels shrink their width by that same amount.
        val ccxValueX = rightColumn + iconSize + ctx.css(4.0f)
        val ccxDot = CheckIcon(Styles.warningColor(euiAsset))
        ccxDot.setX(rightColumn)
        ccxDot.setY(firstLineY)
        ccxDot.setWidth(iconSize)
        ccxDot.setHeight(iconSize)
        card.add(ccxDot)
        val ccxLabel = Styles.createLabel(
            HalloweenTexts.translate("gui.borealisexpansion.halloween.card.price", entry.energy),
            textSize, euiAsset.textBody, textW - iconSize - ctx.css(4.0f),
        )
        ccxLabel.setX(ccxValueX)
        ccxLabel.setY(firstLineY)
        card.add(ccxLabel)

        val icon = ItemIcon(ItemStack(Items.field_151040_l))
        icon.setX(rightColumn)
        // Lines sit lineStep apart, starting at firstLineY. At scale 1 the price, damage and daily
        // lines are at y = 23, 37 and 51.
        icon.setY(firstLineY + lineStep)
        icon.setWidth(iconSize)
        icon.setHeight(iconSize)
        card.add(icon)
        val damageLabel = Styles.createLabel(
            HalloweenTexts.translate(
                "gui.borealisexpansion.halloween.card.damage",
                NumberFormatter.format(entry.range), NumberFormatter.format(entry.damage),
            ),
            textSize, euiAsset.textBody, textW - iconSize - ctx.css(4.0f),
        )
        damageLabel.setX(ccxValueX)
        damageLabel.setY(firstLineY + lineStep)
        card.add(damageLabel)

        // The once-per-day line appears only for friendlyFire attacks. hasDailyLimit then picks
        // either the used-today text in the error colour or the once-per-day text in the warning
        // colour.
        if (entry.friendlyFire) {
            val daily = Styles.createLabel(
                if (hasDailyLimit) HalloweenTexts.translate("gui.borealisexpansion.halloween.card.usedToday")
                else HalloweenTexts.translate("gui.borealisexpansion.halloween.card.oncePerDay"),
                textSize, if (hasDailyLimit) euiAsset.error else Styles.warningColor(euiAsset), textW,
            )
            daily.setX(rightColumn)
            daily.setY(firstLineY + lineStep * 2)
            card.add(daily)
        }

        val attackLabel = HalloweenTexts.translate("gui.borealisexpansion.halloween.card.attack")
        // Both styles receive the same onAttack, so the button fires whatever isNone is; only its
        // look changes.
        val attack: Button =
            if (status.isNone)
                Styles.primaryButton(ctx, attackLabel, ctx.css(11.0f), onAttack)
            else
                Styles.mutedButton(ctx, attackLabel, ctx.css(11.0f), onAttack)
        // The button is anchored to the bottom-right corner inside the padding. At scale 1, a
        // 300-wide card puts it at x = 220, and y is height minus 32.
        attack.setX(width - padding - buttonWidth)
        attack.setY(height - padding - buttonHeight)
        attack.setWidth(buttonWidth)
        attack.setHeight(buttonHeight)
        card.add(attack)

        return card
    }
}
