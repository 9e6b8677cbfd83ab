/*
 * Click callback that asks the blocks tab to refresh the given layout.
 */
package unnamed

class BlocksRefreshAction(private val screen: BlocksTab, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.refresh(layout)
}
