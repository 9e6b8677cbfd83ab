/*
 * Formats epoch milliseconds in the default time zone as day.month hour:minute. A two-digit year
 * is added only when the year differs from the current one.
 */
package unnamed

import java.util.Calendar

object TimeFormatter {

    @JvmStatic
    fun format(epochMs: Long): String {
        // Zero or negative times print a dash instead of a date.
        if (epochMs <= 0) return EMPTY
        val cal = Calendar.getInstance()
        cal.timeInMillis = epochMs
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // Calendar months start at 0, so 1 is added.
        val month = cal.get(Calendar.MONTH) + 1
        val year = cal.get(Calendar.YEAR)
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        return if (year == Calendar.getInstance().get(Calendar.YEAR)) {
            "%02d.%02d %02d:%02d".format(day, month, hour, minute)
        } else {
            "%02d.%02d.%02d %02d:%02d".format(day, month, Math.floorMod(year, 100), hour, minute)
        }
    }

    private const val EMPTY = "\u2014"
}
