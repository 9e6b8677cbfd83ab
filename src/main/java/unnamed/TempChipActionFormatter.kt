/*
 * Turns chip stat changes and tick durations into display text. format picks a numeric scale per
 * stat through tierOf, adds a sign and a percent marker, and trims trailing zeros. splitDuration
 * breaks ticks into at most two labelled units, which formatDuration joins with their suffixes.
 */
package unnamed

object TempChipActionFormatter {

    const val ADD = "ADD"
    const val OP_MULTIPLIER = "MULTIPLIER"
    const val UPGRADE_AMPLIFIER_SLOTS = "UPGRADE_AMPLIFIER_SLOTS"
    const val HOURS_KEY = "hours"
    const val MINUTES_KEY = "minutes"
    const val SECONDS_KEY = "seconds"

    private const val MULTIPLIER_PREFIX = "x"
    private const val PERCENT_SUFFIX = "%"
    private const val TICKS_PER_SECOND = 20
    private const val SECONDS_PER_HOUR = 3600
    private const val SECONDS_PER_MINUTE = 60

    val percentStats = setOf(
        "COINS", "LUCKY_CHEST_CHANCE", "MORB_CHANCE", "BLOCK_VOID", "UPGRADE_AMPLIFIER"
    )
    fun tierOf(id: String): ValueFormat = when (id) {
        "COINS" -> ValueFormat.TEN_THOUSANDS
        "LUCKY_CHEST_CHANCE", "MORB_CHANCE", "HEAT_RECOVERY_RATE", "BLOCK_VOID" -> ValueFormat.THOUSANDS
        else -> ValueFormat.NORMAL
    }


    fun format(statId: String, operation: String, value: Int): String {
        val st = statId.trim()
        return when {
            // Multiplier operations are checked before any stat-specific rule, so they never get a
            // sign or a percent marker.
            operation.trim() == OP_MULTIPLIER ->
                MULTIPLIER_PREFIX + trimTrailingZeros(ValueFormat.MULTIPLIER.format2(value))
            st == UPGRADE_AMPLIFIER_SLOTS -> value.toString()
            else -> {
                val num = trimTrailingZeros(tierOf(st).format2(value))
                val marker = if (st in percentStats) PERCENT_SUFFIX else ""
                val op = operation.trim()
                // A plus sign appears only for positive values under ADD or a blank operation.
                // Zero and negative values get none here.
                val sign = if ((op.isEmpty() || op == ADD) && value > 0) "+" else ""
                sign + num + marker
            }
        }
    }

    fun splitDuration(ticks: Int): List<Pair<String, String>> {
        // Negative ticks clamp to zero and only whole seconds count. For example, 75000 ticks is
        // 3750 s, which gives 1 h, 02 m and 30 s, so the output is 1h 02m.
        val total = (if (ticks < 0) 0 else ticks) / TICKS_PER_SECOND
        val h = total / SECONDS_PER_HOUR
        val m = (total % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE
        val s = total % SECONDS_PER_MINUTE
        return when {
            h > 0 -> listOf(HOURS_KEY to "$h", MINUTES_KEY to "${padTwoDigits(m)}")
            m > 0 -> listOf(MINUTES_KEY to "$m")
            else -> listOf(SECONDS_KEY to "$s")
        }
    }

    private fun padTwoDigits(value: Int): String =
        if (value < 10) "0$value" else "$value"

    fun unitSuffix(key: String): String = when (key) {
        HOURS_KEY -> "h"; MINUTES_KEY -> "m"; else -> "s"
    }

    fun formatDuration(ticks: Int): String =
        splitDuration(ticks).joinToString(" ") { (k, v) -> v + unitSuffix(k) }

    private fun trimTrailingZeros(s: String): String {
        // Strings with no dot or comma are returned untouched, so integers like 100 keep their
        // zeros. Otherwise 1.50 becomes 1.5 and 2.00 becomes 2.
        if (!s.contains('.') && !s.contains(',')) return s
        var end = s.length
        while (end > 0 && s[end - 1] == '0') end--
        if (end > 0 && (s[end - 1] == '.' || s[end - 1] == ',')) end--
        return s.substring(0, end)
    }
}
