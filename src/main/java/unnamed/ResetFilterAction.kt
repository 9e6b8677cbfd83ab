package unnamed

internal class ResetFilterAction(private val owner: MarketView) : () -> Unit {
    override fun invoke() {
        owner.setFilter(ListingFilter.DEFAULT as ListingFilter)
    }
}
