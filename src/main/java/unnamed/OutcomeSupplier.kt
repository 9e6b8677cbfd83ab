/*
 * Always yields the pending outcome, whether called directly or as a function.
 */
package unnamed

internal object OutcomeSupplier : () -> Outcome {
    fun provide(): Outcome = Outcome.Pending
    override fun invoke(): Outcome = provide()
}
