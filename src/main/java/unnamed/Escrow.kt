/*
 * Holds one escrow's vehicle, ticket, item key, amount and purpose. The data bytes default to
 * null, and Java callers get constructor overloads.
 */
package unnamed

import su.selleria.borealisexpansion.market.mega.MarketEscrowVehicle
import su.selleria.borealisexpansion.market.mega.OutgoingPurpose

class Escrow @JvmOverloads constructor(
    val vehicle: Vehicle,
    val ticket: Long,
    val key: ItemKey2,
    val amount: Long,
    val purpose: OutgoingPurpose,
    val data: ByteArray? = null,
)
