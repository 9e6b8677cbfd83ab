package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.server.MinecraftServer
import su.selleria.borealisexpansion.shops.MegaTeleportPolicy

/**
 * Runs a command as the player and passes the result to [MegaTeleportPolicy].
 */
class PlayerCommandRunner(
    private val server: MinecraftServer,
    private val player: EntityPlayerMP
) : (String) -> Int {
    override fun invoke(command: String): Int {
        // The result code goes to MegaTeleportPolicy and is then returned unchanged.
        val code = server.field_71321_q.func_71556_a(player, command)
        MegaTeleportPolicy.noteMode(command, code)
        return code
    }
}
