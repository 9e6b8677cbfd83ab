/*
 * Callable that resets its BlocksTab's filter to BlockFilter.Any.
 */
package unnamed

internal class ResetFilterAction(private val owner: BlocksTab) : () -> Unit {
    override fun invoke() {
        owner.filter = BlockFilter.Any
    }
}
