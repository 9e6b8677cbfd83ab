/*
 * Pays out a player's pending ledger entries under a trade policy and reports what was delivered
 * and what is still pending. deliver reads the entries from the store and asks the policy for an
 * amount per entry. It consumes and refunds that amount, then reads the store again to build the
 * result.
 */
package unnamed

import java.util.UUID

class ItemDelivery(private val storage: LedgerStore) {

    fun deliver(
        player: UUID,
        policyLookup: () -> TradePolicy?,
    ): DeliveryResult {
        val pending = storage.findEntries(player)
        if (pending.isEmpty()) return DeliveryResult(emptyList(), emptyList())

        // With no policy, nothing is paid out and every pending entry is reported as remaining.
        val policy = policyLookup()
            ?: return DeliveryResult(emptyList(), pending)

        val delivered = mutableListOf<ItemAmount>()
        for (entry in pending) {
            val fee = policy.feeFor(entry.item, entry.amount)
            if (fee > 0) {
                val taken = storage.consume(player, entry.item, fee)
                storage.refund(entry.item, taken)
                delivered.add(ItemAmount(entry.item, taken))
            }
        }

        // Read again rather than taken from pending, so the list shows what consume changed.
        val remaining = storage.findEntries(player)
        val viaNetwork = policy.isListable()
        return DeliveryResult(delivered, remaining, viaNetwork)
    }

    class DeliveryResult(
        val delivered: List<ItemAmount>,
        val remaining: List<ItemAmount>,
        val viaNetwork: Boolean = false,
    ) {
        fun deliveredCount(): Long = delivered.sumOf { it.amount }
        fun isNothingDelivered(): Boolean = delivered.isEmpty()
    }
}
