package unnamed

import net.minecraft.client.Minecraft

object HalloweenClient {

    @JvmStatic
    fun applyUpdate(n: Node) {
        SyncTracker.update(n)
        getOpenScreen()?.refresh()
    }

    @JvmStatic
    fun open(ion: Session) {
        val now = System.currentTimeMillis()
        SyncTracker.link(ion, now)
        
        if (!SyncTracker.isReady()) {
            HalloweenMod.logger.warn("Halloween open ignored: no event state received yet")
            return
        }
        
        val current = getOpenScreen()
        if (current != null) {
            current.refresh()
            return
        }
        
        Minecraft.func_71410_x().func_147108_a(HalloweenScreen())
    }

    @JvmStatic
    fun handleSync(sion: SyncResponse) {
        val n = sion.payload
        if (n != null) {
            val playerName = Minecraft.func_71410_x().field_71439_g?.func_70005_c_()
            
            val currentPayload = SyncTracker.current
            val payload = if (currentPayload != null) {
                SyncMerger.append(currentPayload, n, playerName)
            } else null
            
            if (payload != null) {
                SyncTracker.track(payload)
            }
            
            SyncTracker.last?.let { base ->
                val merged = SyncMerger.merge(base, payload, n, playerName)
                SyncTracker.setLast(merged)
            }
            
            Cooldown.activate(n.session.cooldownTicks)
        }
        
        getOpenScreen()?.onSubmit(sion)
    }

    fun sendRequest(s: String) {
        HalloweenNetwork.network.sendToServer(HalloweenRequest(s))
    }

    fun getOpenScreen(): HalloweenScreen? {
        val g = Minecraft.func_71410_x().field_71462_r
        return g as? HalloweenScreen
    }
}
