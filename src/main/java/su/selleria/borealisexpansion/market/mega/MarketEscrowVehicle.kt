package su.selleria.borealisexpansion.market.mega

/** Where escrowed items were taken from. */
object MarketEscrowVehicle {
    enum class Kind { NETWORK, INVENTORY }
}
