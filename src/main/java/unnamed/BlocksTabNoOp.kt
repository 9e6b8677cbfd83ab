package unnamed

object BOrEaLISexpAnsionClosure12 : () -> Unit {
    override fun invoke() {}
}
