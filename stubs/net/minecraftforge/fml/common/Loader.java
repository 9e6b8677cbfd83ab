// Stand-in for Forge 1.12.2: the set of loaded mods (only "minecraft" and "forge" until the host adds more).
package net.minecraftforge.fml.common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Loader {
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    static {
        LOADED.add("minecraft");
        LOADED.add("forge");
    }

    public static boolean isModLoaded(String modId) {
        return modId != null && LOADED.contains(modId);
    }
}
