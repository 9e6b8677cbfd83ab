/*
 * Turns a selected index into a boolean that is true only for index 1.
 */
package unnamed

import kotlin.Unit

internal class SecondOptionSelection(
    private val onChanged: (Boolean) -> Unit,
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        onChanged(idx == 1)
    }
}
