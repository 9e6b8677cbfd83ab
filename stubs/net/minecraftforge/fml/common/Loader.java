// Stand-in for Forge 1.12.2: the set of loaded mods (only "minecraft" and "forge" until the host adds more).
package net.minecraftforge.fml.common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Loader {
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
    private static volatile String activeMod;

    static {
        LOADED.add("minecraft");
        LOADED.add("forge");
    }

    /** Set by the host for each mod it loads. */
    public static void setModLoaded(String modId) {
        LOADED.add(modId);
    }

    /** The ids of the loaded mods. */
    public static Set<String> getLoadedMods() {
        return new java.util.TreeSet<>(LOADED);
    }

    public static boolean isModLoaded(String modId) {
        return modId != null && LOADED.contains(modId);
    }

    /** Set by the host to the mod it is loading, null once loading is done. */
    public static void setActiveMod(String modId) {
        activeMod = modId;
    }

    /** The mod being loaded (the owner of a registry name given without a domain), or null. */
    public static String activeModId() {
        return activeMod;
    }
}
