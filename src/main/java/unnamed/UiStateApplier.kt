/*
 * Carries UI state into rebuilt components. For each new component and key, it takes the oldest
 * queued old component under that key and copies animation state from it. Queues have the shape
 * UiStateRecorder fills and are consumed front-first, so matches pair in visit order. Scroll views
 * are also paired through a separate queue per retained-state owner, and their scroll is carried
 * over.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Component
import gg.borealis.ui.widgets.Modal
import gg.borealis.ui.widgets.ScrollView
import java.lang.reflect.Field

internal class UiStateApplier(
    val componentQueues: HashMap<UiStateCarrier.Key, ArrayDeque<Component>>,
    val owner: UiStateCarrier,
    val animFields: Array<Field>,
    val carryField: Field,
    val scrollQueues: HashMap<Any, ArrayDeque<ScrollView>>,
) : (Component, UiStateCarrier.Key) -> Unit {

    override fun invoke(component: Component, key: UiStateCarrier.Key) {
        // Scroll pairing runs before the keyed lookup and does not depend on it. A scroll view
        // with no keyed match still gets its scroll carried.
        if (component is ScrollView) {
            val owner = UiStateCarrier.retainedStates[component]
            if (owner != null) {
                val old = scrollQueues[owner]?.removeFirstOrNull()
                if (old != null) {
                    this.owner.carryScroll(old, component, carryField)
                }
            }
        }
        // Each match is removed from the queue, so an old component is used only once.
        val old = componentQueues[key]?.removeFirstOrNull() ?: return
        val fields = owner.fieldsToCarry(component.javaClass)
        for (field in fields) {
            // A modal whose open state changed keeps its own animation
            if (field == UiStateCarrier.modalAnimField) {
                // The casts assume both components are Modal whenever this field is listed.
                val wasOpen = (old as Modal).isOpen
                val isOpen = (component as Modal).isOpen
                if (wasOpen != isOpen) continue
            }
            val oldValue = field.get(old)
            val value = field.get(component)
            if (oldValue is Animated && value is Animated) {
                // Animated values are copied into the existing new object through the owner, not
                // swapped in.
                owner.copyAnimatedFields(oldValue, value, animFields, carryField)
                continue
            }
            if (oldValue is List<*> && value is List<*>) {
                // Lists pair by index up to the shorter size. With 3 old and 5 new items, only the
                // first 3 new ones receive state, and non-Animated pairs are skipped.
                val count = minOf(oldValue.size, value.size)
                for (i in 0 until count) {
                    val oldElement = oldValue[i]
                    val element = value[i]
                    if (oldElement is Animated && element is Animated) {
                        owner.copyAnimatedFields(oldElement, element, animFields, carryField)
                    }
                }
            }
        }
    }
}
