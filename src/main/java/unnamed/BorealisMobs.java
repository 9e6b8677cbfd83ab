/*
 * Fixed table mapping boss names to the entity ids that count as that boss, built once at class
 * load and wrapped so that neither the map nor its lists can be changed. Lookups by boss name fall
 * back to an empty list for null or unknown names, and indexOfMob, hasMob and isKnownMob all build
 * on that lookup. The keys overlap with BorealisMaterials, but "kamina" and "marko" have no entry
 * here.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BorealisMobs {
    private static final Map<String, List<String>> MOB_TYPES = buildMobTypes();

    private BorealisMobs() {
    }

    private static Map<String, List<String>> buildMobTypes() {
        Map<String, List<String>> mobs = new LinkedHashMap();
        mobs.put("barako", listOf("borealismobs:barako"));
        mobs.put("ferrous_wroughtnaut", listOf("borealismobs:ferrous_wroughtnaut"));
        mobs.put("frostmaw", listOf("borealismobs:frostmaw"));
        mobs.put("naga", listOf("borealismobs:naga"));
        mobs.put("necr", listOf("borealis_expedition:necromancer"));
        // The only boss with two ids, so indexOfMob for "corsairs" can return 0 or 1.
        mobs.put("corsairs", listOf("borealis_expedition:captain_octo", "borealis_expedition:lobster_king"));
        return Collections.unmodifiableMap(mobs);
    }

    private static List<String> listOf(String... entries) {
        return Collections.unmodifiableList(Arrays.asList(entries));
    }

    public static Iterable<String> getMobNames() {
        return MOB_TYPES.keySet();
    }

    public static List<String> getMobIds(String bossName) {
        if (bossName == null) {
            return Collections.emptyList();
        } else {
            List<String> mobs = (List)MOB_TYPES.get(bossName);
            return mobs == null ? Collections.emptyList() : mobs;
        }
    }

    /**
     * Returns -1 both when the boss is unknown and when the id is not in that boss's list; for
     * example ("corsairs", "borealis_expedition:lobster_king") gives 1.
     */
    public static int indexOfMob(String bossName, String mobId) {
        return getMobIds(bossName).indexOf(mobId);
    }

    public static boolean hasMob(String bossName, String mobId) {
        return indexOfMob(bossName, mobId) >= 0;
    }

    /**
     * Scans every boss list in insertion order, returning true at the first list that contains the
     * id and false once all lists are exhausted.
     */
    public static boolean isKnownMob(String mobId) {
        Iterator iterator = MOB_TYPES.values().iterator();

        List mobs;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            mobs = (List)iterator.next();
        } while(!mobs.contains(mobId));

        return true;
    }
}
