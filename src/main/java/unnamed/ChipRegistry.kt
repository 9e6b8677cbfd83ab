package unnamed

import java.util.Base64

object ChipRegistry {

    const val CURSED_DRILL_ID = "oneblock:drill_upgrade/cursed"
    const val TEMP_CHIP_TAG = "oneblock:temp_chip"
    const val RECOMBINED_ID = "recombined"
    const val DEFAULT_LIMIT = 6
    const val RECOMBINED_LIMIT = 7
    const val MAX_PAYLOAD_BYTES = 8192
    const val MAX_NORMALIZED = 16
    const val MAX_TAGS = 32
    const val MAX_SELECTED = 8
    private val KNOWN_IDS = listOf(CURSED_DRILL_ID, TEMP_CHIP_TAG)
    private val MIRROR_TAGS = listOf("sealed", "mirrored")

    /**
     * normalize drops RECOMBINED_ID, so chooseLimit on a normalized list returns DEFAULT_LIMIT.
     */
    private val RESERVED_IDS = setOf(RECOMBINED_ID, "temporary")

    /** Read-only view of every known chip id. */
    fun getKnownIds(): List<String> = KNOWN_IDS

    /** Returns `true` when [chipId] is one of the known chip ids; `null` is not known. */
    fun isKnownId(chipId: String?): Boolean =
        chipId != null && chipId in KNOWN_IDS

    /** Convenience: returns `true` when [id] is the canonical temp-chip id. */
    fun isTempChip(id: String?): Boolean = id == TEMP_CHIP_TAG

    /** Selection limit for [inventory]; the recombined id raises it. */
    fun chooseLimit(inventory: Collection<String>): Int = if (RECOMBINED_ID in inventory) RECOMBINED_LIMIT else DEFAULT_LIMIT

    /**
     * Trims entries, strips empties, dedupes, drops reserved-status slot ids,
     * and caps at [MAX_NORMALIZED] entries.
     */
    fun normalize(raw: Collection<String>): List<String> {
        val seen = mutableSetOf<String>()
        val result = mutableListOf<String>()
        for (v in raw) {
            val key = v.trim()
            // Trimming comes first, so " recombined " is dropped as reserved, and "a" and " a "
            // count as one id.
            if (key.isEmpty() || key in RESERVED_IDS) continue
            // The cap is checked after each entry, so the loop stops once 16 unique ids are kept;
            // with 20 distinct inputs only the first 16 survive, in input order.
            if (seen.add(key)) result.add(key); if (result.size >= MAX_NORMALIZED) break
        }
        return result
    }

    /** The sealed / mirrored tag ids. */
    fun getMirrorTags(): List<String> = MIRROR_TAGS

    /** Encodes [payload] as a Base64 string. */
    fun encodePayload(payload: ByteArray): String = Base64.getEncoder().encodeToString(payload)

    /**
     * Decodes a Base64 payload. Returns `null` when the input is blank,
     * malformed, decodes to nothing, or exceeds [MAX_PAYLOAD_BYTES].
     */
    fun decodePayload(encoded: String?): ByteArray? {
        if (encoded.isNullOrEmpty()) return null
        return try {
            val raw = Base64.getDecoder().decode(encoded)
            // The bound is inclusive: 8192 decoded bytes pass, 8193 return null.
            if (raw.isEmpty() || raw.size > MAX_PAYLOAD_BYTES) null else raw
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    /** True when [payload] is non-empty and at most [MAX_PAYLOAD_BYTES] bytes long. */
    fun isValidPayload(payload: ByteArray?): Boolean =
        payload != null && payload.isNotEmpty() && payload.size <= MAX_PAYLOAD_BYTES
}
