/*
 * Click callback that starts exploring on the blocks tab for the given layout.
 */
package unnamed

class StartExploreAction(private val screen: BlocksTab, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.startExplore(layout)
}
