package unnamed

import gg.borealis.ui.widgets.Label

/** Turns off the label's auto-sizing and gives it a fixed height and y. */
private fun applyLayout(label: Label, y: Float, height: Float): Label = label.also {
    // Returns the same label, not a copy, so calls can keep chaining.
    it.setAutoSizing(false)
    it.setHeight(height)
    it.setY(y)
}

/** Extension form of [applyLayout]. */
internal fun Label.layoutLabel(y: Float, height: Float): Label = applyLayout(this, y, height)
