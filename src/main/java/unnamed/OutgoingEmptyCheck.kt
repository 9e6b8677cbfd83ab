/*
 * Tells whether a map entry's outgoing market state reports itself empty, ignoring its UUID key.
 */
package unnamed

import su.selleria.borealisexpansion.market.mega.MarketOutgoingState
import java.util.UUID

internal object OutgoingEmptyCheck {

    fun isOutgoingEmpty(entry: Map.Entry<UUID, MarketOutgoingState>): Boolean {
        return entry.value.isEmpty()
    }
}
