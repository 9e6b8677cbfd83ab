// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: string helpers.
package ru.nikitavov.starngelib.util;

import java.util.Objects;

public class StringUtil {
    /** Strips Minecraft formatting codes (section sign plus one character). */
    public static String removeStyles(String text) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            out.append(c);
        }
        return out.toString();
    }

    /** The "modId:key" form used as key of the upgrade-type maps. */
    public static String IdWithKey(String modId, String key) {
        return new IdWithKey(modId, key).toString();
    }

    public static final class IdWithKey {
        private final String modId;
        private final String key;

        public IdWithKey(String modId, String key) {
            this.modId = modId;
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdWithKey other && Objects.equals(modId, other.modId) && Objects.equals(key, other.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(modId, key);
        }

        @Override
        public String toString() {
            return modId + ":" + key;
        }
    }
}
