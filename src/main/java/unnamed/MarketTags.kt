package unnamed

import java.util.Locale

/**
 * Tag names, prefixes and normalisation helpers used by market listings.
 */
object MarketTags {
    private const val TYPE_RECOMBINED: Byte = 1

    const val DIR_PREFIX = "d/"
    const val TEMPORARY_TAG = "temporary"
    const val TEMP_PREFIX = "temp/"
    const val TEMP_CHANNEL_KEY = "tc"
    const val TEMP_DURATION_KEY = "temp/duration"

    const val DATA_KEY = "d"
    const val SIZE_KEY = "s"
    const val VALUE_KEY = "v"
    const val TYPE_KEY = "type"

    /**
     * Trims [raw] and returns null when nothing is left; otherwise returns the trimmed tag,
     * prefixed with [DIR_PREFIX] when [isDir] is set.
     */
    fun normalizeDirTag(raw: String, isDir: Boolean): String? {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return null
        // Unlike temp tags, dir tags keep their original case.
        return if (isDir) DIR_PREFIX + trimmed else trimmed
    }

    /**
     * Names of the recombined-typed tags in a `(name, type)` payload, de-duplicated, sorted
     * alphabetically and capped at 16 entries.
     */
    fun sortedRecombinedNames(tags: List<Pair<String, Byte>>): List<String> =
        tags.filter { it.second == TYPE_RECOMBINED }
            .map { it.first }
            .distinct()
            .sorted()
            .let { if (it.size <= 16) it else it.subList(0, 16) }

    /** Version to advertise: 7 when a recombined-typed `recombined` tag is present, otherwise 6. */
    fun versionFor(tags: List<Pair<String, Byte>>): Int {
        // Both conditions must hold. A `recombined` name with another type byte, or another
        // recombined-typed name, still gives 6.
        return if (tags.any { it.second == TYPE_RECOMBINED && it.first == "recombined" }) {
            7
        } else {
            6
        }
    }

    /**
     * Trims and lowercases [raw] and prefixes it with [TEMP_PREFIX]. Returns null on blank input.
     */
    fun toTempTag(raw: String): String? {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return null
        // Locale.ROOT keeps lowercasing independent of the default locale, so the same input
        // always maps to the same tag.
        return "$TEMP_PREFIX${trimmed.lowercase(Locale.ROOT)}"
    }

    /**
     * Converts each tag through [toTempTag], skipping blank ones, and appends a
     * [TEMP_DURATION_KEY] entry when [durationSeconds] is given.
     */
    fun toTempEntries(tags: List<Pair<String, Int>>, durationSeconds: Int?): List<TempEntry> {
        // The extra slot leaves room for the optional duration entry.
        val out = ArrayList<TempEntry>(tags.size + 1)
        for ((name, type) in tags) {
            val tag = toTempTag(name) ?: continue
            out.add(TempEntry(tag, type))
        }
        if (durationSeconds != null) {
            // The duration entry is appended last, after every tag entry, and is not passed
            // through toTempTag.
            out.add(TempEntry(TEMP_DURATION_KEY, durationSeconds))
        }
        return out
    }

    /** Extra tags the client advertises. */
    fun advertisedTags(): List<String> = listOf(TEMPORARY_TAG)

    /** Version advertised when no recombined tag is present. */
    fun baseVersion(): Int = 6

    class TempEntry(val id: String, val value: Int)
}
