/*
 * Maps a slot index to its world epoch, or 0 when epochs are missing or give none.
 */
package unnamed

import gg.borealis.megaserver.api.world.WorldEpochs

internal class EpochLookup(private val epochs: WorldEpochs?) : (Int) -> Long {

    override fun invoke(slotIndex: Int): Long = epochs?.epochOf(slotIndex) ?: 0L
}
