/*
 * Shared callback that does nothing when invoked, for controls without actions.
 */
package unnamed

object BlocksTabNoOp : () -> Unit {
    override fun invoke() {}
}
