// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a float that eases towards a target over time.
package gg.borealis.ui.core

/**
 * The value moves from [from] to [target] over [durationMs] milliseconds from [startedAt], shaped
 * by [easing]. These five fields are the whole state.
 */
class Animated(initial: Float) {
    private var from: Float = initial
    private var target: Float = initial
    private var startedAt: Long = 0L
    private var durationMs: Long = 0L
    private var easing: Easing = Easing.EASE_IN_OUT

    /** The current value. */
    val value: Float
        get() {
            val progress = progress()
            return if (progress >= 1f) target else from + (target - from) * easing.apply(progress)
        }

    /** Whether the value is still moving. */
    val isAnimating: Boolean
        get() = progress() < 1f

    /** Starts moving to [target] from the current value, unless already heading there. */
    fun animateTo(target: Float, durationMs: Long, easing: Easing = Easing.EASE_IN_OUT) {
        if (target == this.target) return
        val current = value
        if (durationMs <= 0L) {
            snapTo(target)
            return
        }
        from = current
        this.target = target
        startedAt = System.currentTimeMillis()
        this.durationMs = durationMs
        this.easing = easing
    }

    /** Jumps to [value] and stops any movement. */
    fun snapTo(value: Float) {
        from = value
        target = value
        startedAt = 0L
        durationMs = 0L
    }

    private fun progress(): Float {
        if (durationMs <= 0L) return 1f
        val elapsed = System.currentTimeMillis() - startedAt
        return (elapsed.toFloat() / durationMs).coerceIn(0f, 1f)
    }
}
