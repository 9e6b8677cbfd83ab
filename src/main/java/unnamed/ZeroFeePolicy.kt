/*
 * A trade policy that charges no fee for any item or amount.
 */
package unnamed

object ZeroFeePolicy : TradePolicy {
    override fun feeFor(key: ItemKey2, amount: Long): Long = 0L
}
