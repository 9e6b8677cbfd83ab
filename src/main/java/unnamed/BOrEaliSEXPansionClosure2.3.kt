package unnamed

internal object BOrEaliSEXPansionClosure2 : () -> Unit {
    override fun invoke() {
        ClientCache.reset()
        SyncHandler.setInstance(ClientCache)
    }

}
