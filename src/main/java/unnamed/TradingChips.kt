package unnamed

/**
 * Набор чипов торгового объявления. [chip] — необязательный чип (или null); [sealed] — отдельный
 * флаг «запечатано». Каждый добавляет свою пару цвет+ключ в [detailPairs].
 */
class TradingChips(
    val chip: ChipOrigin?,
    val sealed: Boolean,
) {

    /** Числовой id чипа или [NULL_VALUE], если чипа нет. */
    val chipId: Int get() = chip?.color ?: NULL_VALUE

    /**
     * Пары «код цвета → ключ локализации» в порядке отображения: чип (если задан), затем SEALED
     * (если задан).
     */
    fun detailPairs(): List<Pair<String, String>> = buildList {
        // Chip before sealed fixes the display order.
        chip?.let { add(it.code to it.langKey) }
        if (sealed) add(RED_CODE to "gui.borealisexpansion.trading.chips.sealed")
    }

    /**
     * Строка чипов: берёт [detailPairs], переводит ключи и соединяет через [joinDetails];
     * null, если пар нет.
     */
    fun formatDetails(): String? = joinDetails(detailPairs().map { (code, key) -> code to TradingText.translate(key) })

    /** Строки подсказки: строка чипов (если есть) и подсказка SEALED (если задан). */
    fun tooltipLines(): List<String> = buildList {
        // When sealed is set, detailPairs holds the sealed pair, so this line is never null. A
        // sealed listing therefore always yields two lines: details, then the hint.
        formatDetails()?.let { add(it) }
        if (sealed) add(TradingText.translate("gui.borealisexpansion.trading.chips.sealed.hint"))
    }

    companion object FACTORY {
        const val SEALED = "sealed"

        /** Значение [chipId], когда чипа нет. */
        const val NULL_VALUE: Int = -0xAAAB

        /** Код цвета (§c) для SEALED. */
        const val RED_CODE = "§c"

        /** Байт включённого переключателя. */
        private const val ENABLED: Byte = 1

        /** Разделитель чипов: « · » на сером. */
        const val SEPARATOR = "§8 · "

        /** Флаги, которые принимаются из переключателей. */
        private val flagNames: Set<String> = setOf(
            "mirrored",
            SEALED,
        )

        /** Собирает чипы из набора флагов [raw]. */
        fun create(raw: Collection<String>): TradingChips =
            TradingChips(ChipOrigin.classify(raw), raw.contains(SEALED))


        /** Как [create], но добавляет к [raw] флаги, включённые в [toggles]. */
        fun createWithFlags(raw: Collection<String>, toggles: List<Pair<String, Byte>>): TradingChips {
            // Only toggles whose byte equals ENABLED and whose name is in flagNames count. Any
            // other byte value turns nothing on.
            val toggled = collectActiveFlags(toggles)
            // When nothing is toggled, raw is passed through unchanged. Otherwise it becomes a
            // set, so duplicate flags collapse before create sees them.
            return create(if (toggled.isEmpty()) raw else raw.toSet() + toggled)
        }

        /** Имена флагов из [toggles], которые включены и входят в [flagNames]. */
        fun collectActiveFlags(toggles: List<Pair<String, Byte>>): Set<String> =
            toggles.filter { it.second == ENABLED && it.first in flagNames }
                .mapTo(mutableSetOf()) { it.first }

        /** Соединяет пары (код цвета + текст) через [SEPARATOR]; null, если пар нет. */
        fun joinDetails(parts: List<Pair<String, String>>): String? {
            // Returning null rather than an empty string lets callers skip the line entirely.
            if (parts.isEmpty()) return null
            // Two pairs give code1+text1 + "§8 · " + code2+text2. A single pair gets no separator.
            return parts.joinToString(separator = SEPARATOR) { (code, text) -> code + text }
        }

    }
}
