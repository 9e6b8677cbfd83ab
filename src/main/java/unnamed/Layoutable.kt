package unnamed

import gg.borealis.ui.core.Component

/** Elements that can be attached to a component and laid out. */
interface Layoutable {
    val bounds: Bounds
    fun refresh()
    fun attach(component: Component)
    val preferredWidth: Float
    val preferredHeight: Float
    /**
     * Implementers that keep this default report FavouriteTraderSet.DEFAULT.
     */
    fun search(): FavouriteTraderSet = FavouriteTraderSet.DEFAULT
}
