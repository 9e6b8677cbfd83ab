/*
 * Holds a nullable block position; close clears it and sends a CLOSE action with no position to
 * the server.
 */
package unnamed

import net.minecraft.util.math.BlockPos

object ChipPosition {

    @JvmStatic
    var pos: BlockPos? = null

    @JvmStatic
    fun prepare() {}

    @JvmStatic
    fun close() {
        // A second close sends nothing unless pos was set again in between.
        if (pos == null) return
        pos = null
        PacketHandler.network.sendToServer(PositionedActionMessage(PositionedActionMessage.Action.CLOSE, null))
    }
}
