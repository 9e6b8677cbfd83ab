/*
 * Sorts a chip's feature flags into an origin, each with a language key, a color and a
 * section-sign format code.
 */
package unnamed

enum class ChipOrigin(
    val langKey: String,
    val color: Int,
    val code: String,
) {
    COPY("gui.borealisexpansion.trading.chips.copy", -22016, "§6"),
    ORIGINAL("gui.borealisexpansion.trading.chips.original", -5592406, "§7");

    companion object {
        const val FLAG_MIRRORED: String = "mirrored"

        /**
         * The mirrored check runs first, so a set with both flags gives COPY. Only "temporary"
         * without it gives null, and anything else gives ORIGINAL.
         */
        fun classify(features: Collection<String>): ChipOrigin? {
            if (features.contains(FLAG_MIRRORED)) {
                return COPY
            }
            if (features.contains("temporary")) {
                return null
            }
            return ORIGINAL
        }
    }
}
