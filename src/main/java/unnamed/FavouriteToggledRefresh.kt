package unnamed

class BOrEaLISexpAnsionClosure33(private val layout: Layoutable) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = layout.refresh()
}
