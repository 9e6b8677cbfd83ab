package unnamed;

import net.minecraftforge.fml.common.Loader;

/**
 * Compatibility shim for the One Block mod.
 * Provides the mod ID and a loaded check.
 */
public class OneBlockCompat {

    public static final String MOD_ID = "oneblock";
    /**
     * Checked once when the class is first loaded. Later calls return this cached value.
     */
    private static final boolean loaded = Loader.isModLoaded(MOD_ID);

    /** Returns {@code true} if the One Block mod is currently loaded. */
    public static boolean isLoaded() { return loaded; }
}
