package unnamed

class BOrEaLISexpAnsionClosure10(private val screen: ExploreScreen, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.resetFor(layout)
}
