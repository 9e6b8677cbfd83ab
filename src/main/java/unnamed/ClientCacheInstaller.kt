/*
 * Empties ClientCache, then registers it as SyncHandler's instance, so it starts out with no data.
 */
package unnamed

internal object ClientCacheInstaller : () -> Unit {
    override fun invoke() {
        ClientCache.reset()
        SyncHandler.setInstance(ClientCache)
    }

}
