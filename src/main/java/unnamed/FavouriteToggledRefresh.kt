/*
 * Toggle callback that ignores the new state and only refreshes the layout.
 */
package unnamed

class FavouriteToggledRefresh(private val layout: Layoutable) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = layout.refresh()
}
