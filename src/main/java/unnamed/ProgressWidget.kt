package unnamed

import gg.borealis.ui.core.Component
import gg.borealis.ui.core.UiContext
import gg.borealis.ui.render.BoxStyle
import gg.borealis.ui.render.Fill
import gg.borealis.ui.render.UiRenderer

/** The Halloween screen's progress card: a track filled by the progress that [state] holds. */
class ProgressWidget(private val state: ProgressState) : Component() {

    override fun draw(ctx: UiContext, mouseX: Float, mouseY: Float, partialTicks: Float) {
        val theme = ctx.theme
        UiRenderer.roundedRect(0f, 0f, width, height, BoxStyle(Fill.Solid(theme.surfaceGlass)))
        UiRenderer.roundedRect(0f, 0f, width * state.value, height, BoxStyle(Fill.Solid(Styles.warningColor(theme))))
    }

    /**
     * The progress shown, kept by the screen across rebuilds: the energy fill of the tracked event
     * state and the player's entry, read again by [refresh].
     */
    class ProgressState {
        var value = 0f
            private set

        init {
            refresh()
        }

        fun refresh() {
            val data = HalloweenTracker.getCurrent() ?: return
            val entry = HalloweenTracker.getLast() ?: return
            value = HalloweenEventState(data, entry, System.currentTimeMillis()).progress
        }
    }
}
