package unnamed

import gg.borealis.megaserver.api.OperationResult
import java.util.UUID
import su.selleria.borealisexpansion.market.mega.MarketEscrowVehicle
import su.selleria.borealisexpansion.market.mega.MarketOutgoingBridge

/**
 * Callback for an escrow vehicle request: runs an [EscrowRegistrationCallback] with the result on the
 * server thread via [MarketOutgoingBridge].
 */
private class EscrowVehicleCallback(
    val vehicle: Vehicle,
    val uuid: UUID,
    val callback: (Boolean) -> Unit,
) : (OperationResult<UUID?>?, Throwable?) -> Unit {
    override fun invoke(result: OperationResult<UUID?>?, throwable: Throwable?) {
        onResult(result, throwable)
    }

    fun onResult(result: OperationResult<UUID?>?, throwable: Throwable?) {
        // Neither the result nor the throwable is checked here. Both go to
        // EscrowRegistrationCallback, which runs on the server thread rather than the thread that
        // reports the result.
        MarketOutgoingBridge.onServerThread(EscrowRegistrationCallback(vehicle, throwable, result, uuid, callback))
    }
}
