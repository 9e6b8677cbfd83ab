package unnamed

internal object BOREALisexpaNSIOnClosure : () -> Unit {
    override fun invoke() {
        ExpansionNetwork.resetInstance(ExpansionNetwork.INSTANCE)
    }
}
