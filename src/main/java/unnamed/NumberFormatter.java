/*
 * Formats numbers for display: integers with comma grouping, and doubles rounded to one decimal
 * with a trailing .0 dropped.
 */
package unnamed;

import java.util.Locale;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(Long value) {
        // Locale.ROOT fixes the comma separator whatever the user's locale, e.g. 1234567 gives
        // 1,234,567.
        return String.format(Locale.ROOT, "%,d", value);
    }

    public static String format(Integer value) {
        return format(Long.valueOf(value));
    }

    public static String format(double number) {
        if (Double.isNaN(number) || Double.isInfinite(number)) {
            return String.format(Locale.ROOT, "%.1f", number);
        }
        // Rounds to one decimal: 2.46 gives 2.5, while 3.04 gives 3.0 and prints as 3.
        double roundedNumber = Math.round(number * 10) / 10.0D;
        if (roundedNumber == Math.rint(roundedNumber)) {
            return String.valueOf((long) roundedNumber);
        } else {
            return String.format(Locale.ROOT, "%.1f", roundedNumber);
        }
    }
}
