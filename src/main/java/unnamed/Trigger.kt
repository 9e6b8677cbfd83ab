/*
 * Single-method interface for a parameterless action, usable with lambda syntax.
 */
package unnamed

fun interface Trigger {
    fun trigger()
}
