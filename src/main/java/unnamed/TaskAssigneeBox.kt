/*
 * Lays out a fixed-height task row once in init, working right to left from the delete button,
 * then redraws its background, grip dots, truncated title and right-aligned assignee text each
 * frame. Drag state is held in the dragging flag. mouseClicked sets it when the handler accepts
 * beginDrag, mouseDragged forwards positions while it is set, and mouseReleased clears it and
 * calls endDrag, so the three events must arrive in that order.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.UiRenderer
import gg.borealis.ui.render.UiText
import gg.borealis.ui.render.UiVector
import gg.borealis.ui.theme.withAlpha
import gg.borealis.ui.widgets.Box

/**
 * A task row: the task title sits next to a small right-aligned assignee label, and a delete
 * button is pinned to the right edge. When `dragHandler` is provided, grabbing the row's leading
 * grip and dragging reports the pointer through the handler's [DragHandler.drag] callback until
 * the button is released. While being dragged, the row is tinted blue.
 */
internal class TaskAssigneeBox(
    context: UiContext,
    val task: ShopOffer,
    width: Float,
    private val dimmed: Boolean,
    private val dragHandler: DragReorderLayout?,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) : Box() {
    private val fontSize = context.css(12f)
    private val subSize = context.css(10f)
    private val iconX = context.css(15f)
    private val dragHintSize = context.css(28f)
    /**
     * The grip is as wide as the title's left inset, so the title starts right where the grip
     * ends.
     */
    private val dragAreaWidth = dragHintSize
    private val assignee = StatusChip(context, task.kind, context.css(9f), dimmed)
    val labelAnim: Animated = Animated(0f)
    var dragOffset: Float = Float.NaN
    private val hoverAnim = Animated(0f)
    private val dragHintAnim = Animated(0f)
    private val assigneeWidth = context.css(74f)
    /**
     * Both values are derived in init from the delete button's position, so they depend on the
     * width passed in.
     */
    private val assigneeX: Float
    private val titleWidth: Float
    /**
     * True only from a grip press the handler accepted until the next release; while true, drags
     * go to the handler.
     */
    private var dragging: Boolean = false

    init {
        this.width = width
        height = context.css(40f)
        setOnClick(onClick)
        val deleteSize = context.css(18f)
        val padding = context.css(8f)
        // Taking css as returning its argument, a width of 300 gives deleteX = 300 - 8 - 18 = 274.
        // The chip sits 8 to the left of that, the assignee text slot is 74 wide and 10 further
        // left, and the title gets what remains after the 28 grip and a 6 gap.
        val deleteX = width - padding - deleteSize
        assignee.x = deleteX - context.css(8f) - assignee.width
        assignee.y = (height - assignee.height) / 2
        add(assignee)
        assigneeX = assignee.x - context.css(10f) - assigneeWidth
        titleWidth = assigneeX - dragHintSize - context.css(6f)
        val assigneeName = task.note
        // The tooltip box is added only when the task has a note, and it covers the full height of
        // the assignee text slot.
        if (assigneeName != null) {
            val hover = Box()
            hover.x = assigneeX
            hover.y = 0f
            hover.width = assigneeWidth
            hover.height = height
            hover.setTooltip(
                listOf(TaskText.translate("gui.borealisexpansion.tasks.list.assignee", assigneeName))
            )
            add(hover)
        }
        // The grip box exists only with a handler, matching the grip dots drawn in draw and the
        // press check in mouseClicked.
        if (dragHandler != null) {
            val grip = Box()
            grip.x = 0f
            grip.y = 0f
            grip.width = dragAreaWidth
            grip.height = height
            grip.setTooltip(listOf(TaskText.translate("gui.borealisexpansion.tasks.list.dragHint")))
            add(grip)
        }
        add(object : ActionButton(context.theme.textMuted, context.theme.error, onDelete) {
            init {
                this.width = deleteSize
                height = deleteSize
                x = deleteX
                // The row height is qualified here because the anonymous button has its own height
                // property.
                y = (this@TaskAssigneeBox.height - deleteSize) / 2
                setTooltip(
                    listOf(TaskText.translate("gui.borealisexpansion.tasks.list.delete"))
                )
            }

            override fun drawLabel(ctx: UiContext, color: Int) {
                val sz = ctx.css(7f)
                UiVector.cross(width / 2, height / 2, sz, ctx.css(1.3f), color)
            }
        })
    }

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val t = ctx.theme
        // The handler is asked every frame, so the tint follows whatever row it reports as
        // dragged.
        val isBeingDragged = dragHandler?.isDragged(this) == true
        hoverAnim.animateTo((if (isBeingDragged) 1f else 0f), t.durationMicro, Easing.EASE_OUT_BACK)
        // Clamped because the back easing can overshoot 1 before it settles.
        val glow = hoverAnim.value.coerceIn(0f, 1f)
        val hoverTint = if (hovered || isBeingDragged) t.auroraBlue else null
        val glassStyle = UiStyles.glassStyle(ctx, hoverTint, dimmed, glow)
        setStyle(glassStyle)
        UiRenderer.roundedRect(0f, 0f, width, height, glassStyle)
        if (dragHandler != null) {
            val hintHover = if (hovered && mouseX < dragAreaWidth) 1f else 0f
            dragHintAnim.animateTo((if (hintHover > 0f || isBeingDragged) 1f else 0f), t.durationMicro, Easing.EASE_IN_OUT)
            // Fades from 55% muted text to the accent colour as dragHintAnim goes from 0 to 1.
            val hintColor = lerpColor(withAlpha(t.textMuted, 0.55f), t.auroraBlue, dragHintAnim.value)
            StatusIcons.drawDotGrid(iconX, height / 2, ctx.css(2f), ctx.css(5f), ctx.css(4.5f), hintColor)
        }
        val title = UiStyles.truncateToWidth(task.title, fontSize, titleWidth)
        val titleY = UiText.centerY(height, fontSize)
        UiText.draw(
            title, dragHintSize, titleY, fontSize,
            if (dimmed) t.textMuted else t.textPrimary
        )
        // Without a note, the slot shows the translated "none" label in faded muted colour, and
        // dimmed rows use that faded colour too.
        val assigned = task.note != null
        val aLabel = task.note?.let { UiStyles.truncateToWidth(it, subSize, assigneeWidth) }
            ?: TaskText.translate("gui.borealisexpansion.tasks.assignee.none")
        val aw = UiText.width(aLabel, subSize)
        // The label is drawn at the slot's right edge minus its own width, which right-aligns it
        // in the slot.
        UiText.draw(
            aLabel, assigneeX + assigneeWidth - aw, UiText.centerY(height, subSize),
            subSize, if (assigned && !dimmed) t.textBody else withAlpha(t.textMuted, 0.6f)
        )
        // Children are drawn last, so the chip and the delete cross appear on top of the row's own
        // drawing.
        drawChildren(ctx, mouseX, mouseY, partialTicks)
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, button: Int): Boolean {
        val handler = dragHandler
        // Left button on the grip starts a drag.
        if (handler != null && button == 0 &&
            contains(mouseX, mouseY) && mouseX < dragAreaWidth && handler.beginDrag(this, mouseY)
        ) {
            dragging = true
            return true
        }
        return super.mouseClicked(mouseX, mouseY, button)
    }

    override fun mouseDragged(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (dragging) {
            // mouseY is offset by the row's y before it is passed on, and the event is consumed.
            dragHandler?.drag(y + mouseY)
            return true
        }
        return super.mouseDragged(mouseX, mouseY, button)
    }

    override fun mouseReleased(mouseX: Float, mouseY: Float, button: Int): Boolean {
        if (dragging) {
            // The flag is cleared before endDrag, and the release is still passed on to super
            // afterwards.
            dragging = false
            dragHandler?.endDrag()
        }
        return super.mouseReleased(mouseX, mouseY, button)
    }
}
