/*
 * Callback for an annotation set that finishes asynchronously. It converts each map entry into a
 * `TileSnapshot`, splits the snapshots into packets and sends them to the player. If there was an
 * error, it logs a rate-limited warning and proceeds with an empty map.
 */
package unnamed

import net.minecraft.entity.player.EntityPlayerMP
import su.selleria.borealisexpansion.shops.ShopIndexService

internal class AnnotationSender(private val player: EntityPlayerMP) : (Map<ItemKey2, IntArray>?, Throwable?) -> Unit {
    override fun invoke(annotations: Map<ItemKey2, IntArray>?, error: Throwable?) {
        // the player may have left before the annotation set was ready
        if (player.func_193105_t()) return

        if (error != null) {
            ShopIndexService.warnRateLimited("annotations",
                "the annotation set could not be built and was sent empty.")
        }

        val payloads = ArrayList<TileSnapshot>(annotations?.size ?: 0)
        for ((key, value) in annotations ?: emptyMap()) {
            // Each value array needs at least two elements; a shorter one throws here.
            payloads.add(TileSnapshot(key, value[0], value[1]))
        }

        val packets = EntryPacket.splitIntoPackets(payloads)
        // Every packet carries its own index and the total packet count, for example 0 of 3, 1 of
        // 3 and 2 of 3.
        for ((index, chunk) in packets.withIndex()) {
            ShopIndexService.send(player, EntryPacket(index, packets.size, chunk))
        }
    }
}
