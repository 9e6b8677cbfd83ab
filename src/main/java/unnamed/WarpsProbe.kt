/*
 * Callable with no arguments that returns WarpsPresence.isAvailable() on each invocation.
 */
package unnamed


internal object WarpsProbe : () -> Boolean {

    override fun invoke(): Boolean = WarpsPresence.isAvailable()

}
