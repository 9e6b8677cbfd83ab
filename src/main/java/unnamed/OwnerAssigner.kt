package unnamed

import su.selleria.borealisexpansion.shops.ShopRecord

/**
 * Sets a record's owner name and bumps its generation.
 */
internal class OwnerAssigner(
    private val ownerName: String,
) : (ShopRecord) -> Unit {
    override fun invoke(record: ShopRecord) {
        record.ownerName = ownerName
        // Generation goes up on every call, even when the name is unchanged.
        record.generation += 1
    }
}
