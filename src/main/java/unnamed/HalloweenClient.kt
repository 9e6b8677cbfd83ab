/*
 * Links client-side Halloween event traffic to HalloweenTracker and to the open HalloweenScreen.
 * Updates and sync responses are written into the tracker first, and any open screen is then
 * refreshed or notified. Opening stores the slot entry and the current time before it checks for
 * state, so that link is kept even when no state has arrived and no screen opens. Requests go to
 * the server as AttackMessage packets.
 */
package unnamed

import net.minecraft.client.Minecraft

object HalloweenClient {

    @JvmStatic
    fun applyUpdate(n: HalloweenState) {
        HalloweenTracker.update(n)
        getOpenScreen()?.refresh()
    }

    @JvmStatic
    fun open(entry: SlotEntry) {
        val now = System.currentTimeMillis()
        HalloweenTracker.link(entry, now)
        
        if (!HalloweenTracker.hasCurrent()) {
            ExpansionMod.logger.warn("Halloween open ignored: no event state received yet")
            return
        }
        
        val current = getOpenScreen()
        // An open screen is refreshed rather than replaced, so the same instance stays in use.
        if (current != null) {
            current.refresh()
            return
        }
        
        Minecraft.func_71410_x().func_147108_a(HalloweenScreen())
    }

    @JvmStatic
    fun handleSync(sion: TradeResponse) {
        val n = sion.payload
        if (n != null) {
            val playerName = Minecraft.func_71410_x().field_71439_g?.func_70005_c_()
            
            val currentPayload = HalloweenTracker.getCurrent()
            // Without current state there is nothing to append to, so payload stays null and only
            // the last-state merge runs.
            val payload = if (currentPayload != null) {
                EventMerger.append(currentPayload, n, playerName)
            } else null
            
            if (payload != null) {
                HalloweenTracker.refresh(payload)
            }
            
            HalloweenTracker.getLast()?.let { base ->
                val merged = EventMerger.merge(base, payload, n, playerName)
                HalloweenTracker.setLast(merged)
            }
            
            HalloweenCooldown.activate(n.session.cooldownTicks)
        }
        
        // Runs even when the response has no payload, so the screen sees every response.
        getOpenScreen()?.onSubmit(sion)
    }

    fun sendRequest(s: String) {
        PacketHandler.network.sendToServer(AttackMessage(s))
    }

    fun getOpenScreen(): HalloweenScreen? {
        val g = Minecraft.func_71410_x().field_71462_r
        return g as? HalloweenScreen
    }
}
