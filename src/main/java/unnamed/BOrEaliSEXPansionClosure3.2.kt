package unnamed

internal object BOrEaliSEXPansionClosure3 : () -> Unit {
    override fun invoke() {
        SyncHandler.setInstance(null)
        ClientCache.reset()
    }

}
