/*
 * Cleans up free-typed numeric text and caps it at a limit. formatNumber keeps digits, up to
 * maxDigits, and an optional leading minus, then strips leading zeros. clampLong parses a string
 * directly into a Long. Both helpers turn an all-digit string longer than 18 characters into the
 * limit.
 */
package unnamed

object DigitFormatter {

    const val DEFAULT_DIGITS = 18

    fun formatNumber(text: String, limit: Long, allowNegative: Boolean = false, maxDigits: Int = DEFAULT_DIGITS): String {
        val out = StringBuilder(maxDigits + 1)
        var digitsTaken = 0

        for (i in text.indices) {
            val ch = text[i]
            when {
                // A minus is kept only as the first kept character, so "--5" gives "-5" and "1-2"
                // gives "12".
                ch == '-' && allowNegative && out.isEmpty() -> out.append(ch)
                ch.isDigit() && digitsTaken < maxDigits -> {
                    out.append(ch)
                    digitsTaken++
                }
            }
        }

        val numericPlaceholder = "0"
        val neg = out.isNotEmpty() && out[0] == '-'
        val body = if (neg) out.substring(1) else out.toString()

        // "007" becomes "7" and "000" becomes "0"; a lone "-" is left as is and returned
        // unchanged.
        val canonicalBody = if (body.length > 1) {
            body.trimStart('0').ifEmpty { numericPlaceholder }
        } else {
            body
        }
        val normalized = (if (neg) "-" else "") + canonicalBody

        val numeric = normalized.toLongOrNull()
        return when {
            // Only the upper bound is enforced: with a limit of 100, "250" gives "100", while
            // "-250" passes through.
            numeric != null && numeric > limit -> limit.toString()
            numeric == null && isOversizedDigits(normalized) -> limit.toString()
            else -> normalized
        }
    }

    /**
     * "abc" gives 0, or null when nullIfInvalid is set; a negative value is returned as is,
     * without being raised.
     */
    fun clampLong(text: String, limit: Long, nullIfInvalid: Boolean = false): Long? {
        val direct = text.toLongOrNull()
        if (direct != null) return direct.coerceAtMost(limit)
        if (isOversizedDigits(text)) return limit
        return if (nullIfInvalid) null else 0L
    }

    private fun isOversizedDigits(text: String): Boolean {
        return text.length > DEFAULT_DIGITS && text.all { it.isDigit() }
    }
}
