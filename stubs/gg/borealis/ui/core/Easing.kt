// Stand-in for the Borealis UI toolkit (gg.borealis.ui): easing curves for animations.
package gg.borealis.ui.core

/** Maps linear progress 0..1 to eased progress. */
enum class Easing {
    EASE_IN_OUT {
        override fun apply(t: Float): Float =
            if (t < 0.5f) 2f * t * t else 1f - (-2f * t + 2f).let { it * it } / 2f
    },
    EASE_OUT_BACK {
        override fun apply(t: Float): Float {
            val c1 = 1.70158f
            val c3 = c1 + 1f
            val u = t - 1f
            return 1f + c3 * u * u * u + c1 * u * u
        }
    };

    abstract fun apply(t: Float): Float
}
