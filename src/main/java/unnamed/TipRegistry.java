package unnamed;

import java.util.HashMap;

public class TipRegistry {
    public static final HashMap<String, MenuEntry> REGISTRY = new HashMap<>();

    public static <T extends MenuEntry> T register(T entry) {
        String key = entry.getId();
        if (REGISTRY.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate upgrade NbtTag: " + key);
        }
        REGISTRY.put(key, entry);
        return entry;
    }
}
