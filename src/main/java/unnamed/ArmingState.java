/*
 * Turns text or an ordinal index into one of four arming states, falling back to OFF for null,
 * unknown text or an out-of-range index.
 */
package unnamed;

import java.util.Locale;

public enum ArmingState {
    OFF,
    ARMED,
    ACTIVE,
    ENDED;

    private static final ArmingState[] VALUES = values();

    public static ArmingState fromString(String s) {
        if (s == null) {
            return OFF;
        }
        // Case-insensitive under the root locale, so "Armed" gives ARMED.
        switch (s.toLowerCase(java.util.Locale.ROOT)) {
            case "armed":
                return ARMED;
            case "active":
                return ACTIVE;
            case "ended":
                return ENDED;
            default:
                return OFF;
        }
    }

    public static ArmingState fromIndex(int i) {
        if (i < 0 || i >= VALUES.length) {
            return OFF;
        }
        return VALUES[i];
    }
}
