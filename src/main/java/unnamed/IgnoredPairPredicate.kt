/*
 * Reports whether a give and want key pair is in the ignored-pair set.
 */
package unnamed

internal class IgnoredPairPredicate(
    private val ignoreList: IgnoredPairSet,
) : (ItemKey2, ItemKey2) -> Boolean {
    override fun invoke(give: ItemKey2, want: ItemKey2): Boolean = ignoreList.contains(give, want)
}
