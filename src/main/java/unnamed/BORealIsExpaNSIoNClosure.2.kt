package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.widgets.ScrollView

internal class BORealIsExpaNSIoNClosure(
    val componentQueues: HashMap<UiStateCarrier.ComponentKey, ArrayDeque<Component>>,
    val scrollQueues: HashMap<Any, ArrayDeque<ScrollView>>,
) : (Component, UiStateCarrier.ComponentKey) -> Unit {

    override fun invoke(component: Component, key: UiStateCarrier.ComponentKey) {
        componentQueues.getOrPut(key) { ArrayDeque() }.addLast(component)
        if (component is ScrollView) {
            val scrollParents = UiStateCarrier.scrollParents()
            val owner = scrollParents[component] ?: return
            scrollQueues.getOrPut(owner) { ArrayDeque() }.addLast(component)
        }
    }
}
