/*
 * Holds an actor's UUID together with a block position and a dimension number.
 */
package unnamed

import java.util.UUID

import net.minecraft.util.math.BlockPos

class Anchor(val actorId: UUID, val pos: BlockPos, val dimension: Int)
