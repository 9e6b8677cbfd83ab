package unnamed

import gg.borealis.ui.core.UiContext

class BOrEaLISexpAnsionClosure23(private val screen: ExploreScreen, private val context: UiContext, private val layout: Layoutable) : () -> Unit {
    override fun invoke() = screen.openPickerFor(context, layout, ExploreScreen.PickTarget.ITEM)
}
