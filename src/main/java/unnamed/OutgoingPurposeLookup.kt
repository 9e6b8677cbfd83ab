package unnamed

import su.selleria.borealisexpansion.market.mega.OutgoingPurpose

/**
 * Однобайтный id → цель исходящей позиции. Неизвестный id → [OutgoingPurpose.LISTING].
 */
object OutgoingPurposeLookup {

    /** Цель исходящей позиции по её однобайтному id. */
    fun fromId(purposeId: Byte): OutgoingPurpose =
        OutgoingPurpose.BY_ID.getOrNull(purposeId.toInt() and 0xFF) ?: OutgoingPurpose.LISTING
}
