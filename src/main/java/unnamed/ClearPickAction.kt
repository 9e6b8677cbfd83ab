/*
 * Clears the picked stack and the filter, returns to item view and drops any pending refresh, then
 * refreshes the layout.
 */
package unnamed

class ClearPickAction(private val screen: BlocksTab, private val layout: Layoutable) : () -> Unit {
    override fun invoke() {
        screen.selectedStack = null
        screen.filter = BlockFilter.Any
        screen.itemView = true
        screen.refreshPending = false
        layout.refresh()
    }
}
