package unnamed

class BOrEaLISexpAnsionClosure4(private val screen: BlocksTab, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.refresh(layout)
}
