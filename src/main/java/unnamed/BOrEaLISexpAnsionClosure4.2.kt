package unnamed

class BOrEaLISexpAnsionClosure4(private val screen: ExploreScreen, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.runWithRefreshOf(layout)
}
