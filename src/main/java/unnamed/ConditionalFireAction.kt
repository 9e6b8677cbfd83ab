package unnamed

internal class ConditionalFireAction(
    private val ignoreList: IgnoredPairSet,
    private val scale: MarketOrder,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        if (ignoreList.togglePair(scale.give, scale.want)) composition.refresh()
    }
}
