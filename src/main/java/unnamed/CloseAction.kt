/*
 * Only refreshes the layout and changes no tab state itself.
 */
package unnamed

internal class CloseAction(
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() = composition.refresh()
}
