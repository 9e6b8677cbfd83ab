/*
 * Builds a fixed-size box with a muted title label at the top and a scroll view filling the
 * remaining height. One card per attack is stacked down the scroll view, each enabled from the
 * entry's flag and calling onClick with its own attack.
 */
package unnamed

import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.ScrollView

/**
 * The Halloween attacks panel: a title above a scroll view that holds one card per attack.
 */
internal object HalloweenAttacksPanel {

    private const val ATTACKS_KEY = "halloween-attacks"

    fun build(
        context: UiContext,
        state: HalloweenEventState,
        width: Float,
        height: Float,
        onClick: (HalloweenEventState.AttackEntry) -> Unit
    ): Box {
        val panel = Box().apply {
            this.width = width
            this.height = height
        }

        panel.add(Styles.createLabel(
            HalloweenTexts.translate("gui.borealisexpansion.halloween.attacks.title"),
            context.css(10f),
            context.theme.textMuted,
            width
        ))

        val titleHeight = context.css(16f)
        // The scroll view is passed through retainState with ATTACKS_KEY before it is added to the
        // panel.
        val scrollView = UiStateCarrier.retainState(
            ScrollView().apply {
                y = titleHeight
                this.width = width
                this.height = height - titleHeight
            },
            ATTACKS_KEY
        )
        panel.add(scrollView)

        val padding = context.css(6f)
        var y = padding
        // Cards leave the left padding plus another 14 css units on the right. For example, with
        // width 300 and css returning its argument, that is 300 - 6 - 14 = 280.
        val attackWidth = width - padding - context.css(14f)

        state.attacks.forEach { attack ->
            val card = OfferCards.buildCard(context, attack, state.entry.enabled, attackWidth) { onClick(attack) }
            card.x = padding
            card.y = y
            scrollView.add(card)
            // Each card's y is the previous card's bottom plus an 8-unit css gap, so cards of any
            // height stack without overlap.
            y += card.height + context.css(8f)
        }

        return panel
    }
}
