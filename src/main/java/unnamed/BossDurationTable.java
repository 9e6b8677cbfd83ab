package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.OptionalInt;
import java.util.Set;

public final class BossDurationTable {
    /**
     * Multiplies a duration in minutes into ticks. For example, 25 minutes gives 25 * 1200 = 30000
     * ticks.
     */
    public static final int TICKS_PER_UNIT = 1200;

    // Insertion order is kept so iteration is stable.
    private static final Map<String, Integer> durationByName;
    /**
     * hellflame and lizard have a duration but no tier, so getTier is empty for them even though
     * hasName is true.
     */
    private static final Map<String, Integer> tierByName;

    static {

        Map<String, Integer> durations = new LinkedHashMap<>();
        durations.put("barako", 25);
        durations.put("ferrous_wroughtnaut", 20);
        durations.put("frostmaw", 20);
        durations.put("naga", 20);
        durations.put("kamina", 15);
        durations.put("marko", 25);
        durations.put("necr", 35);
        durations.put("corsairs", 25);
        durations.put("hellflame", 35);
        durations.put("lizard", 35);
        // Only the unmodifiable view is kept, so the table cannot change after class
        // initialisation.
        durationByName = Collections.unmodifiableMap(durations);

        // Not every name with a duration has a tier.
        Map<String, Integer> tiers = new LinkedHashMap<>();
        tiers.put("barako", 1);
        tiers.put("ferrous_wroughtnaut", 2);
        tiers.put("frostmaw", 4);
        tiers.put("naga", 3);
        tiers.put("kamina", 2);
        tiers.put("marko", 4);
        tiers.put("necr", 5);
        tiers.put("corsairs", 3);
        tierByName = Collections.unmodifiableMap(tiers);
    }

    private BossDurationTable() {
    }

    /**
     * @return the full set of configured names (insertion order).
     */
    public static Set<String> getNames() {
        // This is a view of an unmodifiable map, so removing from it throws
        // UnsupportedOperationException.
        return durationByName.keySet();
    }

    /**
     * Returns true if the given name is recognised by getDuration().
     */
    public static boolean hasName(String name) {
        return name != null && durationByName.containsKey(name);
    }

    /**
     * @param name the identifier (case-sensitive)
     * @return the associated duration in minutes, or empty if the name is unknown or null.
     */

    public static OptionalInt getDuration(String name) {
        if (name == null) return OptionalInt.empty();
        Integer value = durationByName.get(name);
        return value == null ? OptionalInt.empty() : OptionalInt.of(value);
    }

    /**
     * Convenience accessor: same lookup as getDuration(), but returns an OptionalInt measured in game ticks
     * (duration minutes x TICKS_PER_UNIT). Empty if the name is unknown or has no defined duration.
     *
     * @param name the identifier (case-sensitive)
     * @return the duration in ticks, or empty.
     */
    public static OptionalInt getDurationTicks(String name) {
        OptionalInt minutes = getDuration(name);
        if (!minutes.isPresent()) {
            return OptionalInt.empty();
        }
        // For example, necr gives 35 * 1200 = 42000 ticks. Every configured value stays far below
        // int overflow.
        return OptionalInt.of(minutes.getAsInt() * TICKS_PER_UNIT);
    }

    /**
     * @param name the identifier (case-sensitive)
     * @return the tier number, or empty if the name does not map to a known tier.
     */
    public static OptionalInt getTier(String name) {
        if (name == null) return OptionalInt.empty();
        Integer value = tierByName.get(name);
        return value == null ? OptionalInt.empty() : OptionalInt.of(value);
    }
}
