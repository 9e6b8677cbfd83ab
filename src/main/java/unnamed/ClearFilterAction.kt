/*
 * Click callback that sends a filter reset through the blocks tab's applyChange.
 */
package unnamed

class ClearFilterAction(private val screen: BlocksTab, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.applyChange(layout, ResetFilterAction(screen))
}
