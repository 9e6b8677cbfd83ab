package unnamed

import gg.borealis.ui.core.Easing
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.widgets.Box
import kotlin.math.roundToInt

/**
 * Lets the user drag one of a list of [TaskAssigneeBox]es up or down to reorder the list.
 *
 * While one is held, the others ease out of its way with [Easing.EASE_OUT_BACK]. When it is
 * dropped in a new slot, the [TaskBoard] and [TaskLedger] are told of the move.
 *
 * [bind] is given the boxes in their current visual order and remembers the y each one rests
 * at: those are the drop slots.
 */
internal class DragReorderLayout {

    /** The boxes in their settled visual order, and the y each one comes to rest at. */
    private val items = mutableListOf<TaskAssigneeBox>()
    /**
     * Indexed by slot, not by box: after any move, items[i] belongs at slotYs[i].
     */
    private var slotYs = FloatArray(0)

    private var listener: TaskBoard? = null
    private var box: Box? = null

    /** Scratch for [layout], reused rather than reallocated on each call. */
    private val order = mutableListOf<TaskAssigneeBox>()

    /** The box being dragged, or null when nothing is held. */
    private var dragged: TaskAssigneeBox? = null

    /** The cursor y given at pickup; [drag] measures the cursor from it. */
    private var dragOffset = 0f

    /** Where the held box currently sits; this is what decides the drop position. */
    private var dragY = 0f

    fun isDragged(item: TaskAssigneeBox): Boolean {
        return dragged === item
    }

    fun isDragging(): Boolean = dragged != null

    fun bind(listener: TaskBoard, box: Box, items: List<TaskAssigneeBox>) {
        clear()
        this.listener = listener
        this.box = box
        this.items.addAll(items)
        // The boxes' current y become the slots, so callers must pass them top to bottom.
        this.slotYs = FloatArray(this.items.size) { this.items[it].y }
        for (i in this.items.indices) {
            // Snapped so no box eases in from a stale position; each box's dragOffset holds the
            // slot y it is heading for.
            this.items[i].labelAnim.snapTo(this.slotYs[i])
            this.items[i].dragOffset = this.slotYs[i]
        }
    }

    fun clear() {
        dragged = null
        listener = null
        box = null
        items.clear()
        slotYs = FloatArray(0)
    }

    /**
     * Picks [item] up. Refused while something is already held, when the list has fewer than
     * two boxes, or when [item] is not one of them.
     */
    fun beginDrag(item: TaskAssigneeBox, cursorY: Float): Boolean {
        if (dragged != null || items.size < 2 || item !in items) return false
        dragged = item
        dragOffset = cursorY
        dragY = item.y
        // The held box belongs on top of whatever it sweeps past.
        box?.let {
            // Removing and re-adding puts the box last among the children, so it paints over the
            // rest.
            it.remove(item); it.add(item)
        }
        return true
    }

    /** The cursor moved: follow it, clamped so the box can't be lost off either end. */
    fun drag(cursorY: Float) {
        if (dragged == null) return
        // Never reached with an empty slotYs, since beginDrag refuses lists of fewer than two
        // boxes.
        dragY = (cursorY - dragOffset).coerceIn(slotYs.first(), slotYs.last())
    }

    /** Drops the held box into the slot nearest its position; if that is a new slot, the
     *  listener and [TaskLedger] are told of the move. */
    fun endDrag() {
        // Cleared before the listener is notified.
        val held = dragged ?: return
        dragged = null
        val from = items.indexOf(held)
        val to = targetIndex()
        if (from >= 0 && to != from) {
            // The insert index counts the list after removal: [A,B,C] moving 0 to 2 gives [B,C,A].
            items.add(to, items.removeAt(from))
            listener?.moveTask(from, to)
            TaskLedger.recordMove(held.task.ownerUuid, to)
        }
        // Start from where it was dropped; the NaN target makes the next [layout] ease it into its slot.
        held.labelAnim.snapTo(dragY)
        held.dragOffset = Float.NaN

        // Flushed on every drop, including one that landed back in its own slot.
        TaskLedger.flush()
    }

    /** Places the boxes for the current drag state, easing any whose slot changed. */
    fun layout(ctx: UiContext) {
        if (items.isEmpty()) return
        val held = dragged
        order.clear()
        if (held == null) {
            order.addAll(items)
        } else {
            // The held box sits at dragY and takes the slot it is nearest.
            held.y = dragY
            for (it in items) if (it !== held) order += it
            // Order holds one box fewer than slotYs, so an index of order.size puts the held box
            // last.
            order.add(targetIndex().coerceIn(0, order.size), held)
        }
        // order[i] now belongs at slotYs[i]; ease each other box toward it.
        for (i in order.indices) {
            val item = order[i]
            if (item === held) continue
            val slotY = slotYs[i]
            // NaN never equals a slot y, so a just-dropped box always gets a fresh ease.
            if (item.dragOffset != slotY) {
                item.labelAnim.animateTo(slotY, ctx.theme.durationMicro, Easing.EASE_OUT_BACK)
                item.dragOffset = slotY
            }
            item.y = item.labelAnim.value
        }
    }

    /** The slot the held box would drop into: the one whose y is nearest [dragY]. */
    private fun targetIndex(): Int {
        if (slotYs.size < 2) return 0
        // Assumes evenly spaced slots: ys 10, 30, 50 give pitch 20, and dragY 38 rounds 1.4 to
        // slot 1.
        val pitch = (slotYs.last() - slotYs.first()) / (slotYs.size - 1)
        return ((dragY - slotYs.first()) / pitch).roundToInt().coerceIn(0, slotYs.size - 1)
    }
}
