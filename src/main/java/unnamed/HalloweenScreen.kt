package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.core.UiScreen
import gg.borealis.ui.widgets.Box
import gg.borealis.ui.widgets.Label

/**
 * Halloween event screen: a centred card with the title, a close button,
 * the phase indicator, the reward row, three event cards, the reward hint
 * and the notice banner. The widget tree is rebuilt whenever the cooldown
 * or the notice changes.
 */
class HalloweenScreen : UiScreen() {

    private val cooldown = Cooldown()

    /** Notice shown under the hint banner; set by [showMessage]. */
    private var pendingNotice: Node? = null


    private class Node(val text: String, val type: MessageType)
    /** Tone of the notice banner. */
    enum class MessageType { INFO, SUCCESS, ERROR }

    /**
     * Cooldown value the current tree was built with; build updates it, so the tick rebuilds once
     * per change rather than every frame.
     */
    private var lastCooldown: Int? = null

    /** Rebuilds the widget tree. */
    fun refresh() {
        func_73866_w_()
    }

    /**
     * Vanilla init hook. Rebuilds the widget tree and carries state over
     * from the previous root.
     */
    override fun func_73866_w_() {
        // The old root must be read before super replaces it; otherwise the state would be carried
        // from the new tree into itself.
        val prev = root
        super.func_73866_w_()
        UiStateCarrier.carryState(prev, root)
    }

    /** Rebuilds the screen whenever the cooldown value changes. */
    override fun func_73876_c() {
        super.func_73876_c()
        val current = cooldownSnapshot()
        if (current != lastCooldown) refresh()
    }

    /** Shows [text] in the notice banner and rebuilds the screen. */
    fun showMessage(text: String, type: MessageType) {
        // Only this assigns pendingNotice, so the notice stays on every rebuild until another
        // message replaces it.
        pendingNotice = Node(text, type)
        refresh()
    }

    /**
     * Handles a pick from the attacks card: shows its warning, or sends the
     * request when the cooldown allows it.
     */
    private fun handleResult(status: HalloweenEventState.AttackEntry) {
        val warning = status.status.code
        // A non-null status code shows its translated error and sends nothing; the cooldown is
        // left untouched.
        if (warning != null) {
            val attackName = HalloweenTexts.getResultKey(warning)
            showMessage(HalloweenTexts.translate(attackName), MessageType.ERROR); return
        }
        // While the cooldown is held, further picks are dropped without a notice.
        if (!cooldown.tryAcquire(System.currentTimeMillis())) return
        val key = status.attack.name
        HalloweenClient.sendRequest(key)
        showMessage(HalloweenTexts.translate("gui.borealisexpansion.halloween.notice.sending"), MessageType.INFO)
    }

    /**
     * Applies a server result: resets the cooldown, refreshes the progress
     * state when the result carries a payload, and shows the formatted message.
     */
    fun onSubmit(result: TradeResponse) {
        // Every result releases the cooldown, whatever its content, so the next pick can send
        // again.
        cooldown.release()
        if (result.payload != null) progress.refresh()

        val (text, type) = ResultFormatter.formatResult(result)
        showMessage(text, type)
    }


    protected override fun build(ctx: UiContext): Component {
        val root = Box()
        val theme = ctx.theme

        // The card fills the screen minus a 28 css margin, capped at 780×460, and is centred; at a
        // css factor of 1, a 1000-wide screen gives cw = 780 and x = 110.
        val cw  = minOf(field_146294_l - ctx.css(28f), ctx.css(780f))
        val ch  = minOf(field_146295_m - ctx.css(28f), ctx.css(460f))
        val panel = Box(style = Styles.cardStyle(ctx)).apply {
            width = cw; height = ch
            x = (this@HalloweenScreen.field_146294_l - cw) / 2
            y = (this@HalloweenScreen.field_146295_m - ch) / 2
        }
        root.add(panel)

        // — Header row (title + close button) —
        val header = ctx.css(28f)
        val title = Styles.createLabel(
            text = HalloweenTexts.translate("gui.borealisexpansion.halloween.title"), fontSize = ctx.css(18f), color = theme.textPrimary,
            maxWidth = cw - header * 3, alignment = Label.Align.CENTER
        ).apply { x = header * 1.5f; y = ctx.css(14f) }
        panel.add(title)

        val back = CloseButton(header, cw, ctx, theme.textMuted, theme.error) { field_146297_k.func_147108_a(null) }
        back.width = header; back.height = header
        back.x = cw - ctx.css(14f) - header; back.y = ctx.css(10f)
        back.tooltip = listOf(HalloweenTexts.translate("gui.borealisexpansion.halloween.close"))
        panel.add(back)

        // — Event state; the rest of the card is only shown once it is loaded —
        lastCooldown = cooldownSnapshot()
        // Without current or last tracker data, only the title and the close button are built, and
        // a pending notice is not shown either.
        val state = HalloweenTracker.getCurrent() ?: return root
        val attack = HalloweenTracker.getLast() ?: return root
        val eventState = HalloweenEventState(state, attack, System.currentTimeMillis(), lastCooldown,
            field_146297_k.field_71439_g?.func_70005_c_(), HalloweenTracker.getCurrentTime())
        val innerPadding = ctx.css(18f)
        val innerWidth = cw - innerPadding * 2

        // — Phase indicator strip —
        val glint = PhaseIndicator(state, ctx.css(12f), Styles.warningColor(theme))
        glint.x = innerPadding; glint.y = ctx.css(38f); glint.width = innerWidth; glint.height = ctx.css(14f)
        panel.add(glint)

        val taskRowY = ctx.css(56f)
        val taskRowHeight = ctx.css(66f)
        val taskRow = HalloweenPanel.createPanel(ctx, eventState, innerWidth, taskRowHeight)
        taskRow.x = innerPadding; taskRow.y = taskRowY
        panel.add(taskRow)

        val mainRowY = taskRowY + taskRowHeight + ctx.css(10f)
        // Leaves the bottom padding plus a 36 css band for the hint and notice labels.
        val mainRowHeight = ch - innerPadding - ctx.css(36f) - mainRowY
        layoutCards(ctx, panel, eventState, innerPadding, mainRowY, innerWidth, mainRowHeight)

        // — Reward hint banner near bottom —
        val hintY = ch - innerPadding - ctx.css(36f)
        val hint = Styles.createLabel(
            text = HalloweenPanel.rewardText(eventState), fontSize = ctx.css(12f), color = theme.textBody,
            maxWidth = innerWidth, alignment = Label.Align.CENTER
        ).apply { x = innerPadding; y = hintY + ctx.css(6f) }
        panel.add(hint)

        // — Pending notice banner (SUCCESS/INFO/ERROR) —
        pendingNotice?.let { pending ->
            val notice = Styles.createLabel(
                text = pending.text, fontSize = ctx.css(12f),
                color = Styles.levelColor(theme, pending.type),
                maxWidth = innerWidth, alignment = Label.Align.CENTER
            ).apply { x = innerPadding; y = hintY + ctx.css(21f) }
            panel.add(notice)
        }

        return root
    }

    /** Current cooldown value, or null while no cooldown is active. */
    private fun cooldownSnapshot(): Int? {
        return if (HalloweenCooldown.isActive()) HalloweenCooldown.value() else null
    }

    /**
     * One ProgressState is shared by every rebuilt ProgressWidget, so progress is kept across
     * refresh.
     */
    private val progress = ProgressWidget.ProgressState()

    /**
     * Lays out the three cards (attacks, progress, outcome) side by side
     * with a uniform gap.
     */
    private fun layoutCards(ctx: UiContext, panel: Box, eventState: HalloweenEventState, startX: Float, y: Float, w: Float, h: Float) {
        val gap = ctx.css(10f)
        // Attacks and progress take 36% and 28% of the width left after two gaps, and outcome gets
        // the rest; for w = 744 and gap = 10 that is 260.64, 202.72 and 260.64.
        val attackW = (w - gap * 2) * 0.36f
        val progressW = (w - gap * 2) * 0.28f
        val outcomeW = w - gap * 2 - attackW - progressW

        // — Card 1: attacks panel —
        val attackCard = HalloweenAttacksPanel.build(ctx, eventState, attackW, h) { status -> handleResult(status) }
        attackCard.x = startX
        attackCard.y = y
        panel.add(attackCard)

        // — Card 2: progress —
        val progressCard = createSpacer(ctx, progressW, h)
        progressCard.x = startX + attackW + gap
        progressCard.y = y
        panel.add(progressCard)

        // — Card 3: outcome panel —
        val outcomeCard = createPanel(ctx, eventState, outcomeW, h)
        outcomeCard.x = startX + attackW + gap + progressW + gap
        outcomeCard.y = y
        panel.add(outcomeCard)
    }


    /** Wraps the progress widget in a styled box. */
    private fun createSpacer(ctx: UiContext, w: Float, h: Float): Box =
        Box(style = Styles.cardStyle(ctx)).apply {
            width = w; height = h
            add(ProgressWidget(progress).apply { width = w; height = h })
        }

    /** Builds the outcome card. */
    private fun createPanel(ctx: UiContext, eventState: HalloweenEventState, w: Float, h: Float): Box =
        HalloweenTopPanel.buildPanel(ctx, eventState, w, h)

}
