/*
 * No-argument callback that casts the listener's hooks to IndexHooks and refreshes the index for
 * the held world's dimension.
 */
package unnamed

import net.minecraft.world.World
import su.selleria.borealisexpansion.shops.ShopsListener

internal class DimensionIndexRefresh(
    val listener: ShopsListener,
    val world: World,
) : () -> Unit {

    override fun invoke() {
        (listener.hooks as ShopsListener.IndexHooks)
            .refreshDimensionIndex(world.field_73011_w.dimension)
    }
}
