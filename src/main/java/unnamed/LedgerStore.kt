/*
 * Declares how item amounts are listed and consumed per owner and refunded by item key.
 */
package unnamed

import java.util.UUID

interface LedgerStore {
    fun findEntries(owner: UUID): List<ItemAmount>
    fun consume(owner: UUID, key: ItemKey2, amount: Long): Long
    fun refund(key: ItemKey2, amount: Long)
}
