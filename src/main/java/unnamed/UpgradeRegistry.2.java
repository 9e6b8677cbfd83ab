package unnamed;

import java.util.HashMap;

public class UpgradeRegistry {
    public static final HashMap<String, UpgradeType> REGISTRY = new HashMap<>();

    public static <T extends UpgradeType> T register(T entry) {
        String key = entry.getNbtTag();
        if (REGISTRY.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate upgrade NbtTag: " + key);
        }
        REGISTRY.put(key, entry);
        return entry;
    }
}
