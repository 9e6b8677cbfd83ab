/*
 * Finds, in a list the caller has already sorted, the index of the last entry that is enabled,
 * active, has a positive level and has a required level at or below the current level. Entries are
 * immutable holders that decide matching themselves, and findLastMatch returns NOT_FOUND (-1) when
 * nothing matches.
 */
package unnamed;

import java.util.List;

public final class LevelMatcher {
    public static final int NOT_FOUND = -1;

    private LevelMatcher() {
    }

    /**
     * A null list, an empty list, or a list holding only null entries gives NOT_FOUND.
     */
    public static int findLastMatch(List<Entry> sortedSnapshot, int currentLevel) {
        if (sortedSnapshot == null || sortedSnapshot.isEmpty()) {
            return NOT_FOUND;
        }
        // Negative levels are treated as 0, so a level of -5 matches only entries that require 0
        // or less.
        int safeLevel = Math.max(0, currentLevel);
        // Scanning from the end returns the highest matching index. With entries requiring 0, 5
        // and 10 and a level of 7, index 1 is returned.
        for (int index = sortedSnapshot.size() - 1; index >= 0; index--) {
            Entry entry = sortedSnapshot.get(index);
            if (entry != null && entry.matches(safeLevel)) {
                return index;
            }
        }
        return NOT_FOUND;
    }

    public static final class Entry {
        private final int level;
        private final boolean enabled;
        private final boolean active;
        private final int requiredLevel;

        public Entry(int level, boolean enabled, boolean active, int requiredLevel) {
            this.level = level;
            this.enabled = enabled;
            this.active = active;
            this.requiredLevel = requiredLevel;
        }

        public int getLevel() {
            return level;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isActive() {
            return active;
        }

        public int getRequiredLevel() {
            return requiredLevel;
        }

        public boolean matches(int currentLevel) {
            return enabled && level > 0 && active && requiredLevel <= currentLevel;
        }
    }
}
