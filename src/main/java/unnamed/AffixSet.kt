package unnamed

/** Holds a list of affixes and a list of flags. */
class AffixSet(val affixes: List<AffixRoll>, val flags: List<String>) {
    companion object {
        /**
         * The shared empty instance is exposed as a static field for Java callers.
         */
        @JvmField
        val EMPTY = AffixSet(emptyList(), emptyList())
    }
}
