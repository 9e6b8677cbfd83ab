package unnamed

internal class ConditionalFireAction(
    private val ignoreList: IgnoreList,
    private val scale: PriceBand,
    private val composition: Layoutable,
) : () -> Unit {
    override fun invoke() {
        if (ignoreList.toggle(scale.minBound, scale.maxBound)) composition.close()
    }
}
