/*
 * Records the old components before a rebuild. Each component is appended to its key's queue in
 * visit order. Scroll views with a retained-state owner are also queued under that owner.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.widgets.ScrollView

internal class UiStateRecorder(
    val componentQueues: HashMap<UiStateCarrier.Key, ArrayDeque<Component>>,
    val scrollQueues: HashMap<Any, ArrayDeque<ScrollView>>,
) : (Component, UiStateCarrier.Key) -> Unit {

    override fun invoke(component: Component, key: UiStateCarrier.Key) {
        componentQueues.getOrPut(key) { ArrayDeque() }.addLast(component)
        if (component is ScrollView) {
            // Scroll views without a retained-state entry stay queued by key only.
            val owner = UiStateCarrier.retainedStates[component] ?: return
            scrollQueues.getOrPut(owner) { ArrayDeque() }.addLast(component)
        }
    }
}
