package unnamed

class BOrEaLISexpAnsionClosure22(private val screen: BlocksTab, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.applyChange(layout, ResetFilterAction(screen))
}
