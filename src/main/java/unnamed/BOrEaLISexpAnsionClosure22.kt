package unnamed

class BOrEaLISexpAnsionClosure22(private val screen: ExploreScreen, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.runWithRefreshOf(layout, BoardRefresher(screen))
}
