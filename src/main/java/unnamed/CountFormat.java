/*
 * Turns an integer count into display text in one of three ways: plain digits, a percentage, or an
 * empty string.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public enum CountFormat {
    FLAT {
        @Override
        public Object format(int count) {
            return Integer.toString(count);
        }
    },
    THOUSANDS_PERCENTAGE {
        private final NumberFormat FORMAT = DecimalFormat.getPercentInstance();

        @Override
        public Object format(int count) {
            // The count is scaled by 0.01 before percent formatting, so 25 becomes 0.25f and
            // prints as 25%.
            return FORMAT.format(count * 0.01f);
        }
    },
    EMPTY {
        @Override
        public Object format(int count) {
            return "";
        }
    };

    public abstract Object format(int count);
}
