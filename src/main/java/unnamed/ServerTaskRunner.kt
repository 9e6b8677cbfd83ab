package unnamed

import java.util.UUID

import net.minecraft.entity.player.EntityPlayerMP

import su.selleria.borealisexpansion.market.MarketService

/**
 * Runs the completion on the server thread: enqueued via `server.func_152344_a` when called off that thread,
 * run directly when already on the server thread or when there is no server.
 */
internal class ServerTaskRunner(private val uuid: UUID, private val player: EntityPlayerMP) : (CompletionResult, Throwable?) -> Unit {

    override fun invoke(result: CompletionResult, error: Throwable?) =
        runOnServerThread(CompletionTask(uuid, error, result, player))

    private fun runOnServerThread(taskEntry: () -> Unit) {
        // With no server, the task runs at once on the calling thread.
        when (val server = MarketService.serverOrNull()) {
            null -> taskEntry() // no server
            else -> if (server.`func_152345_ab`()) taskEntry() else server.`func_152344_a` { runTask(taskEntry) }
        }
    }

    companion object {
        /**
         * The enqueued lambda calls this, so the task runs when the server works through its
         * queue.
         */
        private fun runTask(taskEntry: () -> Unit) = taskEntry()
    }
}
