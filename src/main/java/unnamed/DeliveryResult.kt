/*
 * Immutable result pairing delivered and held counts with a capacity-blocked flag that defaults to
 * false.
 */
package unnamed

class DeliveryResult @JvmOverloads constructor(
    val delivered: Int,
    val held: Int,
    val capacityBlocked: Boolean = false,
) {
    companion object {
        @JvmField
        val DEFAULT = DeliveryResult(delivered = 0, held = 0)
    }
}
