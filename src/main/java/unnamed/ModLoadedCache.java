/*
 * Stores the results of Loader.isModLoaded per mod id in a static map, so each id goes to the
 * loader once. The containsKey check is needed because getBoolean returns false for absent keys.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2BooleanMap;
import it.unimi.dsi.fastutil.objects.Object2BooleanOpenHashMap;

import net.minecraftforge.fml.common.Loader;

public class ModLoadedCache {
    private static final Object2BooleanMap<String> cache = new Object2BooleanOpenHashMap<>();
    
    /**
    * Cached result of {@link Loader#isModLoaded(String)}
    */
    public static boolean isModLoaded(String id) {
        if (cache.containsKey(id)) {
            return cache.getBoolean(id);
        }
        boolean value = Loader.isModLoaded(id);
        cache.put(id, value);
        return value;
    }
}
