/*
 * Click callback that passes the side to onPick, or null when cleared, and then refreshes the
 * layout.
 */
package unnamed

class ToggleSideAction(private val onPick: (Side?) -> Unit, private val cleared: Boolean, private val side: Side, private val layout: Layoutable) : () -> Unit {
    override fun invoke() {
        onPick(if (cleared) null else side)
        layout.refresh()
    }
}
