/*
 * A deferred action that finishes an escrow registration attempt for a vehicle. It clears the
 * vehicle's in-progress mark in MarketOutgoingBridge, records the vehicle as registered on success
 * or logs a warning otherwise, and then reports the outcome to the callback.
 */
package unnamed

import gg.borealis.megaserver.api.OperationResult
import su.selleria.borealisexpansion.market.mega.MarketEscrowVehicle
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge
import java.util.UUID

internal class EscrowRegistrationCallback(
    private val vehicle: Vehicle,
    private val error: Throwable?,
    private val result: OperationResult<UUID?>?,
    private val id: UUID,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        MarketOutgoingBridge.registering.remove(vehicle.uuid)
        // Success needs no error and a non-null result that reports ok.
        val ok = error == null && result != null && result.isOk()
        if (ok) {
            MarketOutgoingBridge.registered.add(vehicle.uuid)
        } else {
            ExpansionMod.logger.warn(
                "Market escrow endpoint {} for {} could not be registered",
                vehicle.uuid, id, error
            )
        }
        callback(ok)
    }
}
