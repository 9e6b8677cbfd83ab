package unnamed

class BOrEaLISexpAnsionClosure6(private val screen: ExploreScreen, private val layout: Layoutable) : () -> Unit {
    override fun invoke() {
        screen.selectedStack = null
        screen.filter = BlockFilter.Any
        screen.itemView = true
        screen.selecting = false
        layout.refresh()
    }
}
