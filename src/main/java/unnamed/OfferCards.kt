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
 * {@link CardLayout}.
 */
object OfferCards {

    /** The card height for a row, depending on whether the offer carries the once-a-day line. */
    fun rowHeight(ctx: UiContext, hasDailyLimit: Boolean): Float =
        ctx.css(CardLayout.labelWidth(hasDailyLimit))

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
        status: Status,
        hasDailyLimit: Boolean,
        width: Float,
        onAttack: () -> Unit,
    ): Box {
        val euiAsset = ctx.theme
        val entry = status.entry
        val height = rowHeight(ctx, entry.isOncePerDay)

        val card = Box(CardStyles.glassStyle(ctx, status.isActive))
        card.setWidth(width)
        card.setHeight(height)

        val padding = ctx.css(8.0f)
        val toneSize = ctx.css(22.0f)
        val tone = Box(CardStyles.toneButtonStyle(ctx, entry.sound, status.isActive))
        tone.setX(padding)
        tone.setY(padding)
        tone.setWidth(toneSize)
        tone.setHeight(toneSize)
        card.add(tone)

        val buttonWidth = ctx.css(72.0f)
        val buttonHeight = ctx.css(24.0f)
        val rightColumn = ctx.css(CardLayout.actionWidth().toFloat())
        val textW = width - rightColumn - buttonWidth - 2 * padding

        val labelColor = if (status.isActive) euiAsset.textPrimary else euiAsset.textMuted
        val localizedName = Messages.localizedName(entry.dataResource)
        val widthPx = width / ctx.css(1.0f)
        val fitTextSize = CardLayout.fitTextSize(
            localizedName, widthPx, CardLayout.labelWidth(entry.isOncePerDay),
        ) { text, size -> UiText.width(text, ctx.css(size)) / ctx.css(1.0f) }
        val nameLabel = Label(localizedName, ctx.css(fitTextSize), labelColor, Label.Align.LEFT)
        nameLabel.setAutoSizing(false)
        nameLabel.setWidth(ctx.css(CardLayout.nameWidth(widthPx).toFloat()))
        nameLabel.setX(rightColumn)
        nameLabel.setY(ctx.css(7.0f))
        card.add(nameLabel)

        val iconSize = ctx.css(10.0f)
        val textSize = ctx.css(10.0f)
        val lineStep = ctx.css(14.0f)
        val firstLineY = ctx.css(23.0f)
        val ccxValueX = rightColumn + iconSize + ctx.css(4.0f)
        val ccxDot = ColorBox(CardStyles.warningColor(euiAsset))
        ccxDot.setX(rightColumn)
        ccxDot.setY(firstLineY)
        ccxDot.setWidth(iconSize)
        ccxDot.setHeight(iconSize)
        card.add(ccxDot)
        val ccxLabel = CardStyles.createLabel(
            Messages.translate("gui.borealisexpansion.halloween.card.price", entry.priceCCC),
            textSize, euiAsset.textBody, textW - iconSize - ctx.css(4.0f),
        )
        ccxLabel.setX(ccxValueX)
        ccxLabel.setY(firstLineY)
        card.add(ccxLabel)

        val icon = ItemIcon(ItemStack(Items.field_151040_l))
        icon.setX(rightColumn)
        icon.setY(firstLineY + lineStep)
        icon.setWidth(iconSize)
        icon.setHeight(iconSize)
        card.add(icon)
        val damageLabel = CardStyles.createLabel(
            Messages.translate(
                "gui.borealisexpansion.halloween.card.damage",
                NumberFormatter.format(entry.range), NumberFormatter.format(entry.damage),
            ),
            textSize, euiAsset.textBody, textW - iconSize - ctx.css(4.0f),
        )
        damageLabel.setX(ccxValueX)
        damageLabel.setY(firstLineY + lineStep)
        card.add(damageLabel)

        if (entry.isOncePerDay) {
            val daily = CardStyles.createLabel(
                if (hasDailyLimit) Messages.translate("gui.borealisexpansion.halloween.card.usedToday")
                else Messages.translate("gui.borealisexpansion.halloween.card.oncePerDay"),
                textSize, if (hasDailyLimit) euiAsset.error else CardStyles.warningColor(euiAsset), textW,
            )
            daily.setX(rightColumn)
            daily.setY(firstLineY + lineStep * 2)
            card.add(daily)
        }

        val attackLabel = Messages.translate("gui.borealisexpansion.halloween.card.attack")
        val attack: Button =
            if (status.isActive)
                CardStyles.primaryButton(ctx, attackLabel, ctx.css(11.0f), onAttack)
            else
                CardStyles.secondaryButton(ctx, attackLabel, ctx.css(11.0f), onAttack)
        attack.setX(width - padding - buttonWidth)
        attack.setY(height - padding - buttonHeight)
        attack.setWidth(buttonWidth)
        attack.setHeight(buttonHeight)
        card.add(attack)

        return card
    }
}
