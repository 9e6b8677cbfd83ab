package unnamed

import java.util.UUID
import su.selleria.borealisexpansion.market.mega.MarketEscrowVehicle

/**
 * A market escrow vehicle: its [kind], a [slot] number and the [owner]'s uuid.
 */
class Vehicle(val kind: MarketEscrowVehicle.Kind, val slot: Int, val owner: UUID) {
    /**
     * A name-based UUID, so the same kind, slot and owner always give the same uuid.
     */
    val uuid: UUID
        get() = UUID.nameUUIDFromBytes("borealisexpansion:market-escrow:$kind:$slot:$owner".toByteArray())

    val label: String
        get() = when (this.kind) {
            // Every kind other than NETWORK gets the inventory label.
            MarketEscrowVehicle.Kind.NETWORK -> "Market escrow (network)"
            else -> "Market escrow (inventory)"
        }
}
