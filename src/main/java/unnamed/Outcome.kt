/*
 * Sealed result that carries a list of deals or is one of four payload-free objects.
 */
package unnamed

sealed class Outcome {

    class Deals(val deals: List<BenefitEntry>) : Outcome()

    object Idle : Outcome()

    object Busy : Outcome()

    object Done : Outcome()

    object Pending : Outcome()
}
