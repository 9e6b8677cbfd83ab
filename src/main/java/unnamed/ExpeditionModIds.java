/*
 * Tells whether a mod id belongs to a fixed two-entry set, treating null as no match.
 */
package unnamed;

import java.util.Set;

// Matcher for expedition mod ids.
public final class ExpeditionModIds {

    private static final Set<String> MOD_IDS = Set.of("borealismobs", "borealis_expedition");

    private ExpeditionModIds() {
    }

    public static boolean isModId(String id) {
        return id != null && MOD_IDS.contains(id);
    }

    public static Set<String> getModIds() {
        return MOD_IDS;
    }
}
