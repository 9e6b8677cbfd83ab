/*
 * Holds one shop offer, mutable except for its owner UUID; copyFrom overwrites every other field
 * from another offer, so it updates an existing instance in place.
 */
package unnamed

import java.util.UUID

class ShopOffer(
    val ownerUuid: UUID,
    var ownerName: String,
    var shopName: String,
    var kind: TaskState,
    var note: String?,
    var title: String,
    var itemId: String,
    var price: Long,
    var amount: Long,
) {
    val isPendingKind get() = kind.isPending

    fun copyFrom(other: ShopOffer) {
        ownerName = other.ownerName
        shopName = other.shopName
        kind = other.kind
        note = other.note
        title = other.title
        itemId = other.itemId
        price = other.price
        amount = other.amount
    }
}
