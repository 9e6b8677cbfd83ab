package unnamed

import net.minecraft.util.math.BlockPos

/**
 * A block position paired with its dimension.
 */
internal class Session(
    val pos: BlockPos,
    val dimension: Int,
)
