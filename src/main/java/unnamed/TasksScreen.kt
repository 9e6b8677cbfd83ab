/*
 * Client screen for the task board that draws a centred card whose content comes from either the
 * default tasks tab or a selected task card. Choosing an offer, ending a drag, going back and
 * deleting a task each change pendingTask and then call reset. reset re-runs initialisation and
 * carries UI state from the old root to the new one. Each build replaces body, the full-screen box
 * that addChild, getHintSize and getTargetY work on. Closing the screen clears PendingTasks.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.core.UiScreen
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.widgets.Box

import net.minecraft.client.Minecraft
import java.util.UUID
import kotlin.math.min

class TasksScreen : UiScreen(), DragHandler {

    override val listener: TaskBoard = TaskBoard.INSTANCE
    private val defaultLabel = TasksTab()

    /**
     * Null means the default tab is shown; any card also adds a back button and turns the close
     * button into a back action.
     */
    private var pendingTask: TaskCard? = null
    /**
     * Replaced on every build, so sizes and added children always refer to the latest layout.
     */
    private var body = Box()

    /** Current label source: the pending task if set, otherwise the default label. */
    private fun currentSource(): LabeledComponent = pendingTask ?: defaultLabel

    override fun getHintSize(): Float = body.width

    override fun getTargetY(): Float = body.height

    override fun addChild(component: Component) {
        body.add(component)
    }

    override fun reset() = func_73866_w_()

    override fun func_73866_w_() {
        // The old root must be captured before super rebuilds it, or there is nothing to carry
        // state from.
        val oldRoot = root
        super.func_73866_w_()
        UiStateCarrier.carryState(oldRoot, root)
    }

    override fun setState(offer: ShopOffer) {
        pendingTask = TaskCard.of(offer)
        reset()
    }

    override fun onDragEnd() {
        pendingTask = TaskCard.blank()
        reset()
    }

    override fun detach() {
        pendingTask = null
        reset()
    }

    override fun setLabel(s: String) {
        currentSource().label = s
        reset()
    }

    fun refreshIfIdle() {
        if (pendingTask != null) return
        reset()
    }

    /**
     * Idle needs both no open task and an error on the default tab.
     */
    fun isIdle(): Boolean = pendingTask == null && defaultLabel.hasError()

    fun onTaskDeleted(uuid: UUID): Boolean {
        // With no open task the owner is null, which never equals a UUID, so this returns false.
        if (pendingTask?.ownerUuid != uuid) return false
        pendingTask = null
        defaultLabel.label = TaskText.translate("gui.borealisexpansion.tasks.notice.deleted")
        reset()
        return true
    }

    override fun func_146281_b() {
        super.func_146281_b()
        PendingTasks.clearAll()
    }

    override fun build(ctx: UiContext): Component {
        val root = Box()
        val pad = ctx.css(20f)
        // For example, a 400-wide screen at css scale 1 gives min(372, 560) = 372, and the card is
        // centred at x = 14.
        val width = min(field_146294_l - ctx.css(28f), ctx.css(560f))
        val height = min(field_146295_m - ctx.css(28f), ctx.css(500f))

        val card = Box(UiStyles.cardStyle(ctx)).apply {
            this.width = width; this.height = height
            x = (field_146294_l - width) / 2
            y = (field_146295_m - height) / 2
        }
        root.add(card)

        val source = currentSource()
        val btnSize = ctx.css(28f)
        val fullTitle = source.label
        // Three button widths are reserved, so a long title cannot run under the corner buttons.
        val truncated = UiStyles.truncateToWidth(fullTitle, ctx.css(18f), width - btnSize * 3)
        val titleLabel = UiStyles.fixedWidthLabel(ctx, truncated, width).apply {
            y = ctx.css(16f)
        }
        card.add(titleLabel)
        addCloseButton(ctx, card, width, btnSize)
        if (pendingTask != null) addBackButton(ctx, card, btnSize)

        val headerH = ctx.css(52f)
        val content = Box().apply {
            x = pad; y = headerH
            this.width = width - pad * 2
            this.height = height - headerH - pad
        }
        card.add(content)

        val bodyBounds = Box().apply {
            this.width = field_146294_l.toFloat()
            this.height = field_146295_m.toFloat()
        }
        // body is swapped before render because the source gets this screen and may call addChild,
        // which must land in the new box.
        body = bodyBounds
        source.render(ctx, content, this)
        root.add(body)

        return root
    }

    private fun addCloseButton(ctx: UiContext, card: Box, width: Float, size: Float) {
        // Captured at build time, so the click action follows the state the button was drawn for.
        val showBack = pendingTask != null
        card.add(object : ActionButton(ctx.theme.textMuted, ctx.theme.error, {
            // With a task open this acts as back; otherwise it calls func_147108_a with null.
            if (showBack) detach() else field_146297_k.func_147108_a(null)
        }) {
            init {
                this.width = size; this.height = size
                // Anchored to the card's right edge: 14 css units in from the edge, minus the
                // button's own size.
                x = width - ctx.css(14f) - size; y = ctx.css(12f)
                setTooltip(listOf(TaskText.translate(
                    if (showBack) "gui.borealisexpansion.tasks.back" else "gui.borealisexpansion.tasks.close"
                )))
            }

            override fun drawLabel(context: UiContext, color: Int) =
                UiVector.cross(this.width / 2, this.height / 2, context.css(13f), context.css(1.8f), color)
        })
    }

    private fun addBackButton(ctx: UiContext, card: Box, size: Float) {
        card.add(object : ActionButton(ctx.theme.textMuted, ctx.theme.auroraBlue, {
            detach()
        }) {
            init {
                width = size; height = size
                x = ctx.css(14f); y = ctx.css(12f)
                setTooltip(listOf(TaskText.translate("gui.borealisexpansion.tasks.back")))
            }

            override fun drawLabel(context: UiContext, color: Int) =
                UiVector.arrowLeft(this.width / 2, this.height / 2, context.css(12f), context.css(9f), context.css(1.8f), color)
        })
    }

    companion object {
        /** Opens the task board; the server answers with the task list. */
        @JvmStatic
        fun open() {
            // The request is sent before the screen opens, so the board first shows whatever the
            // default tab holds until the reply arrives.
            PacketHandler.network.sendToServer(OpenTasksMessage())
            Minecraft.func_71410_x().func_147108_a(TasksScreen())
        }
    }
}
