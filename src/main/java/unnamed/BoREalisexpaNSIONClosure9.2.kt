package unnamed

import gg.borealis.ui.widgets.TextArea

class BoREalisexpaNSIONClosure9(
    private val area: TextArea,
) : () -> Unit {
    override fun invoke() = area.blur()
}
