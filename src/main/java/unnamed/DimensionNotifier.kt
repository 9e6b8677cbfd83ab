package unnamed

import net.minecraft.world.World
import su.selleria.borealisexpansion.shops.ShopsListener

/**
 * Tells the listener's index hooks about the world's dimension.
 */
internal class DimensionNotifier(
    private val listener: ShopsListener,
    private val world: World,
) : () -> Unit {
    /**
     * Throws ClassCastException when the listener's hooks are not IndexHooks.
     */
    override operator fun invoke() {
        (listener.hooks as ShopsListener.IndexHooks).reindex(world.field_73011_w.dimension)
    }
}
