// Stand-in for IndustrialCraft 2 (1.12): number formatting helper.
package ic2.core.util;

public final class Util {
    private static final String[] PREFIXES = {"", "k", "M", "G", "T", "P", "E"};

    private Util() {
    }

    /** Formats a value with an SI prefix and the given number of significant digits, e.g. 12345 -> "12.35k". */
    public static String toSiString(double value, int digits) {
        if (value == 0.0 || Double.isNaN(value) || Double.isInfinite(value)) {
            return value == 0.0 ? "0" : Double.toString(value);
        }
        double abs = Math.abs(value);
        int index = 0;
        while (abs >= 1000.0 && index < PREFIXES.length - 1) {
            abs /= 1000.0;
            index++;
        }
        java.math.BigDecimal rounded = new java.math.BigDecimal(abs)
                .round(new java.math.MathContext(Math.max(1, digits)));
        if (rounded.compareTo(java.math.BigDecimal.valueOf(1000)) >= 0 && index < PREFIXES.length - 1) {
            index++;
            rounded = rounded.divide(java.math.BigDecimal.valueOf(1000)).round(new java.math.MathContext(Math.max(1, digits)));
        }
        String text = rounded.stripTrailingZeros().toPlainString();
        return (value < 0 ? "-" : "") + text + PREFIXES[index];
    }
}
