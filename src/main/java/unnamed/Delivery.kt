/*
 * Pairs a delivered count with a network flag; empty() returns one shared zero instance.
 */
package unnamed

class Delivery(
    val deliveredNow: Long,
    val viaNetwork: Boolean,
) {
    companion object {
        private val empty = Delivery(deliveredNow = 0L, viaNetwork = false)

        fun empty(): Delivery = empty
    }
}
