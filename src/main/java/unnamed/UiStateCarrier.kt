/*
 * Carries animation and scroll state from an old component tree to a rebuilt one. carryState walks
 * the old tree and records each visible ScrollView or component with Animated fields under a key
 * of its class and rounded absolute bounds. It then walks the new tree with an applier that gets
 * the recorded maps, this carrier, the Animated state fields and the target field. Reflective
 * lookups are cached per instance. A reflection failure turns carrying off for that instance and
 * logs a warning.
 */
package unnamed

import gg.borealis.ui.core.Animated
import gg.borealis.ui.core.Component
import gg.borealis.ui.widgets.Modal
import gg.borealis.ui.widgets.ScrollView
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.util.WeakHashMap
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.max
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

class UiStateCarrier(
    private val stateFieldNames: List<String> = defaultStateNames,
    private val scrollField: java.lang.reflect.Field? = defaultScrollField,
    private val warn: (String, Throwable) -> Unit = UiStateWarningLogger(Companion)
) {
    fun carryState(oldRoot: Component?, newRoot: Component?) {
        // Identical roots have nothing to move. Once carrying is disabled, every later call
        // returns here without walking either tree.
        if (!isAnimationCarryEnabled || oldRoot == null || newRoot == null || oldRoot === newRoot) {
            return
        }

        // LinkageError is caught alongside Exception, so either kind of reflective failure
        // disables carrying instead of escaping to the caller.
        try {
            carryAnimations(oldRoot, newRoot)
        } catch (error: Exception) {
            disableAnimationCarry(error)
        } catch (error: LinkageError) {
            disableAnimationCarry(error)
        }
    }

    private fun disableAnimationCarry(error: Throwable) {
        isAnimationCarryEnabled = false
        warn(
            "GUI animation carry is disabled: gg.borealis.ui.core.Animated does not have the expected fields",
            error
        )
    }

    private fun carryAnimations(oldRoot: Component, newRoot: Component) {
        // The first call resolves and caches both the array and targetField, so the assertion on
        // the next line holds whenever animatedFields is set.
        val fields = animatedFields ?: resolveAnimatedFields()
        val target = targetField!!
        val oldStates = HashMap<Key, ArrayDeque<Component>>()
        val oldKeys = HashMap<Any, ArrayDeque<ScrollView>>()
        walkTree(oldRoot, 0f, 0f, UiStateRecorder(oldStates, oldKeys))
        // With nothing recorded, the second walk is skipped, and with it the Modal centering and
        // trigger calls on the new tree.
        if (oldStates.isEmpty()) {
            return
        }

        walkTree(newRoot, 0f, 0f, UiStateApplier(oldStates, this, fields, target, oldKeys))
    }

    internal fun carryScroll(oldView: ScrollView, newView: ScrollView, targetField: java.lang.reflect.Field) {
        // Without a usable scroll field, only the first call per instance warns, and later calls
        // return silently.
        val scrollField = scrollField
        if (scrollField == null) {
            if (!scrollWarned) {
                scrollWarned = true
                warn(
                    "GUI scroll carry is disabled: gg.borealis.ui.widgets.ScrollView has no Animated field 'scroll'",
                    NoSuchFieldException("ScrollView.scroll")
                )
            }
            return
        }

        val oldScroll = scrollField[oldView]!! as Animated
        val newScroll = scrollField[newView]!! as Animated
        // The old target is clamped twice. With target 500, an old maximum of 300 and a new
        // maximum of 120, the new view snaps to 120.
        val offset = targetField.getFloat(oldScroll).coerceIn(0f, maxScrollOffset(oldView))
        newScroll.snapTo(offset.coerceIn(0f, maxScrollOffset(newView)))
    }

    internal fun copyAnimatedFields(
        source: Animated,
        destination: Animated,
        fields: Array<java.lang.reflect.Field>,
        targetField: java.lang.reflect.Field
    ) {
        if (source === destination) return
        // A running animation is only overwritten when it already heads for the same target
        if (destination.isAnimating && targetField.getFloat(destination) != targetField.getFloat(source)) return
        // Each field named in stateFieldNames is assigned by reference, so object values are
        // shared rather than cloned.
        fields.forEach { field -> field[destination] = field[source] }
    }

    private fun walkTree(
        component: Component,
        offsetX: Float,
        offsetY: Float,
        visitor: (Component, Key) -> Unit
    ) {
        // An invisible component is skipped together with its whole subtree.
        if (!component.visible) {
            return
        }

        // Positions add up down the tree. A child at x 5.3 inside a parent at absolute 10.4 gets
        // absolute x 15.7, which is keyed as 16.
        val absoluteX = offsetX + component.x
        val absoluteY = offsetY + component.y
        // Lay out pending positions first so the recorded keys match the rendered layout
        if (component is Modal) {
            component.panel.x = (component.width - component.panel.width) / 2
            component.panel.y = (component.height - component.panel.height) / 2
        } else if (component is Trigger) {
            component.trigger()
        }

        // ScrollViews are keyed even without other Animated fields, since shouldSkip keeps their
        // scroll field out of fieldsToCarry.
        if (component is ScrollView || fieldsToCarry(component.javaClass).isNotEmpty()) {
            visitor(
                component,
                Key(
                    component.javaClass,
                    Math.round(absoluteX),
                    Math.round(absoluteY),
                    Math.round(component.width),
                    Math.round(component.height)
                )
            )
        }

        for (child in component.children) {
            walkTree(child, absoluteX, absoluteY, visitor)
        }
    }

    /**
     * A name missing from Animated throws NoSuchFieldException, which carryState catches.
     */
    private fun resolveAnimatedFields(): Array<java.lang.reflect.Field> {
        val fields = stateFieldNames.map { name ->
            Animated::class.java.getDeclaredField(name).apply { isAccessible = true }
        }.toTypedArray()

        // Only a float field named target qualifies, because copyAnimatedFields and carryScroll
        // read it with getFloat.
        val target = fields.firstOrNull { it.name == "target" && it.type == Float::class.javaPrimitiveType }
            ?: throw NoSuchFieldException("Animated.target (float)")
        // targetField is set before animatedFields, so the cached array never exists without its
        // target.
        targetField = target
        animatedFields = fields
        return fields
    }

    internal fun fieldsToCarry(type: Class<*>): List<java.lang.reflect.Field> {
        // Results are cached per class, empty lists included, so each class is scanned once per
        // instance.
        fieldsByClass[type]?.let { return it }
        val result = ArrayList<java.lang.reflect.Field>()
        var current: Class<*>? = type
        // Fields declared on Component and Object are never collected. The subclass's own fields
        // come before inherited ones.
        while (current != null && current != Component::class.java && current != Any::class.java) {
            for (field in current.declaredFields) {
                if (field.modifiers and java.lang.reflect.Modifier.STATIC != 0 || shouldSkip(current, field)) {
                    continue
                }
                // A field counts if its type is exactly Animated or it is a List of Animated.
                if (field.type == Animated::class.java || isAnimatedListField(field)) {
                    field.isAccessible = true
                    result += field
                }
            }
            current = current.superclass
        }
        fieldsByClass[type] = result
        return result
    }

    private fun shouldSkip(owner: Class<*>, field: java.lang.reflect.Field): Boolean {
        return field.isAnnotationPresent(CarryExempt::class.java) || owner == ScrollView::class.java && field.name == "scroll"

    }

    private fun isAnimatedListField(field: java.lang.reflect.Field): Boolean {
        if (!MutableList::class.java.isAssignableFrom(field.type)) {
            return false
        }
        // A raw List does not count, and neither does one whose type argument is a wildcard or
        // another type.
        val genericType = field.genericType as? ParameterizedType ?: return false
        return genericType.actualTypeArguments.singleOrNull() == Animated::class.java
    }

    /**
     * Components of one class with the same rounded bounds share a key, and the ArrayDeque values
     * in carryAnimations hold several per key.
     */
    internal data class Key(val type: Class<*>, val x: Int, val y: Int, val w: Int, val h: Int)

    companion object {
        private val logger: Logger by lazy { LogManager.getLogger() }
        internal val modalAnimField: Field? = Modal::class.java.declaredFields.firstOrNull { it.name == "anim" }
        val defaultStateNames = listOf("from", "target", "startedAt", "durationMs", "easing")
        /**
         * This is null when the field is missing, static or not of type Animated, and then
         * carryScroll only warns.
         */
        val defaultScrollField = try {
            ScrollView::class.java.getDeclaredField("scroll").takeIf {
                it.type == Animated::class.java && it.modifiers and java.lang.reflect.Modifier.STATIC == 0
            }?.apply { isAccessible = true }
        } catch (_: Exception) {
            null
        } catch (_: LinkageError) {
            null
        }
        /**
         * Weak keys let an entry disappear once its ScrollView is no longer strongly reachable
         * elsewhere.
         */
        internal val retainedStates = WeakHashMap<ScrollView, Any>()

        @JvmField
        val defaultInstance = UiStateCarrier()

        fun carryState(oldRoot: Component?, newRoot: Component?) = defaultInstance.carryState(oldRoot, newRoot)

        @JvmStatic
        fun <T : ScrollView > retainState(view: T, state: Any): T {
            retainedStates[view] = state
            return view
        }

        /**
         * Children ending at 400 with padding 20 and height 300 give 120. With no children the
         * result is zero unless the padding exceeds the height.
         */
        private fun maxScrollOffset(view: ScrollView): Float {
            var bottom = 0f
            for (child in view.children) {
                bottom = max(bottom, child.y + child.height)
            }
            return max(0f, bottom + view.contentPadding - view.height)
        }

        internal fun logWarning(message: String, error: Throwable) {
            logger.warn(message, error)
        }
    }

    private val fieldsByClass = HashMap<Class<*>, List<java.lang.reflect.Field>>()
    private var scrollWarned = false
    private var animatedFields: Array<java.lang.reflect.Field>? = null
    private var targetField: java.lang.reflect.Field? = null

    /**
     * Once a failure clears this, it stays false, since nothing in this class sets it back.
     */
    var isAnimationCarryEnabled = true
        private set }
