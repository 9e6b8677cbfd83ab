/*
 * Deferred action that, when invoked, passes the world's dimension and two fields read from the
 * chunk to the listener's onChunk hook.
 */
package unnamed

import net.minecraft.world.World
import net.minecraft.world.chunk.Chunk
import su.selleria.borealisexpansion.shops.ShopsListener

internal class ChunkIndexAction(
    private val listener: ShopsListener,
    private val world: World,
    private val chunk: Chunk,
) : () -> Unit {
    override fun invoke() = listener.hooks.onChunk(world.field_73011_w.dimension, chunk.field_76635_g, chunk.field_76647_h)
}
