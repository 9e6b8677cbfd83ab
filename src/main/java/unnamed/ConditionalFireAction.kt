/*
 * Toggles the listing's item pair in the ignore set and refreshes only when toggling returns true.
 */
package unnamed

internal class ConditionalFireAction(
    private val ignoreList: IgnoredPairSet,
    private val scale: ListingQuota,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        if (ignoreList.togglePair(scale.item, scale.requiredItem)) composition.refresh()
    }
}
