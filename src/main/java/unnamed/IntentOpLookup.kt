package unnamed

import su.selleria.borealisexpansion.market.inworld.IntentOp

class IntentOpLookup private constructor() {
    // Looks an op up by its byte id; ids outside the table give null.
    fun byId(id: Byte): IntentOp? {
        return IntentOp.BY_ID.getOrNull(id.toInt())
    }
}
