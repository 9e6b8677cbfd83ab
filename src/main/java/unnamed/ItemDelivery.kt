package unnamed

import java.util.UUID

class ItemDelivery(private val storage: LedgerStore) {

    fun deliver(
        player: UUID,
        policyLookup: () -> TradePolicy?,
    ): DeliveryResult {
        val pending = storage.findEntries(player)
        if (pending.isEmpty()) return DeliveryResult(emptyList(), emptyList())

        val policy = policyLookup()
            ?: return DeliveryResult(emptyList(), pending)

        val delivered = mutableListOf<ItemCount>()
        for (entry in pending) {
            val fee = policy.feeFor(entry.item, entry.count)
            if (fee > 0) {
                val taken = storage.consume(player, entry.item, fee)
                storage.refund(entry.item, taken)
                delivered.add(ItemCount(entry.item, taken))
            }
        }

        val remaining = storage.findEntries(player)
        val viaNetwork = policy.isListable()
        return DeliveryResult(delivered, remaining, viaNetwork)
    }

    class DeliveryResult(
        val delivered: List<ItemCount>,
        val remaining: List<ItemCount>,
        val viaNetwork: Boolean = false,
    ) {
        fun deliveredCount(): Long = delivered.sumOf { it.count }
        fun isNothingDelivered(): Boolean = delivered.isEmpty()
    }
}
