package unnamed

import appeng.api.networking.security.IActionHost
import appeng.api.networking.security.IActionSource
import net.minecraft.entity.player.EntityPlayer
import java.util.Optional

/**
 * Action source attributed to a machine host, with no player and no context.
 */
private class MachineActionSource(
    private val host: IActionHost,
) : IActionSource {
    /**
     * Player is always empty, so the host is the only identity this action carries.
     */
    override fun player(): Optional<EntityPlayer> = Optional.empty()
    override fun machine(): Optional<IActionHost> = Optional.of(host)
    override fun <T : Any> context(key: Class<T>): Optional<T> = Optional.empty()
}
