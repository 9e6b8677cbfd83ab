/*
 * UI component that draws a bars icon filling its own width and height, using the color and stroke
 * thickness it was built with.
 */
package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext

class BarsIcon(
	private val color: Int,
	private val thickness: Float
) : Component() {

	override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
		StrokeIcons.drawBars(getWidth(), getHeight(), thickness, color)
	}
}
