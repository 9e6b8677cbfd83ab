/*
 * Captures the arguments of one createChipMedia call so it can be started later as a plain
 * function. Each invoke sends a new request with the player's func_110124_au value and returns the
 * service's future.
 */
package unnamed

import java.util.concurrent.CompletableFuture

import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.ItemStack

private class LookupTask(
    private val service: MediaService,
    private val player: EntityPlayerMP,
    private val slot: Int,
    private val stack: ItemStack,
    private val amount: Long,
    private val flag: Boolean
) : () -> CompletableFuture<MediaLookupResult> {
    fun start(): CompletableFuture<MediaLookupResult> {
        return service.createChipMedia(player.func_110124_au(), slot, stack, amount, flag)
    }

    override fun invoke(): CompletableFuture<MediaLookupResult> = start()
}
