package unnamed

internal class SelectBorealicsFilterAction(private val owner: BlocksTab) : () -> Unit {
    override fun invoke() {
        owner.filter = BlockFilter.Borealics
    }
}
