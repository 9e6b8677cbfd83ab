package unnamed

import java.util.Locale

object NumberFormatter {
    fun format(value: Long): String =
        String.format(Locale.ROOT, "%,d", value)

    fun format(value: Int): String =
        format(value.toLong())
}
