package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Component
import gg.borealis.ui.widgets.Modal
import gg.borealis.ui.widgets.ScrollView
import java.lang.reflect.Field

internal class BORealIsExpaNSIoNClosure3(
    val componentQueues: HashMap<BORealIsExpaNSIoN.Key, ArrayDeque<Component>>,
    val owner: BORealIsExpaNSIoN,
    val animFields: Array<Field>,
    val carryField: Field,
    val scrollQueues: HashMap<Any, ArrayDeque<ScrollView>>,
) : (Component, BORealIsExpaNSIoN.Key) -> Unit {

    override fun invoke(component: Component, key: BORealIsExpaNSIoN.Key) {
        if (component is ScrollView) {
            val scrollParents = BORealIsExpaNSIoN.retainedStates
            val owner = scrollParents[component]
            if (owner != null) {
                val old = scrollQueues[owner]?.removeFirstOrNull()
                if (old != null) {
                    this.owner.carryScroll(old, component, carryField)
                }
            }
        }
        val old = componentQueues[key]?.removeFirstOrNull() ?: return
        val fields = owner.fieldsToCarry(component.javaClass)
        for (field in fields) {
            // A modal whose open state changed keeps its own animation
            if (field == BORealIsExpaNSIoN.modalAnimField) {
                val oldAnimated = (old as Modal).isOpen
                val animated = (component as Modal).isOpen
                if (oldAnimated != animated) continue
            }
            val oldValue = field.get(old)
            val value = field.get(component)
            if (oldValue is Animated && value is Animated) {
                owner.copyAnimatedFields(oldValue, value, animFields, carryField)
                continue
            }
            if (oldValue is List<*> && value is List<*>) {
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
