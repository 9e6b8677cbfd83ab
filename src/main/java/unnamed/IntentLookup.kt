/*
 * Turns a byte into an IntentState by indexing BY_ID; negative or out-of-range ids give null.
 */
package unnamed

import su.selleria.borealisexpansion.market.inworld.IntentState

class IntentLookup private constructor() {

    companion object {

        fun fromId(b: Byte): IntentState? =
            IntentState.BY_ID.getOrNull(b.toInt())
    }
}
