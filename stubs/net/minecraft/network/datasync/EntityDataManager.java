// Stand-in for Minecraft 1.12.2: synced entity values, kept in a map.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<DataParameter<?>, Object> entries = new HashMap<>();
    private boolean dirty;

    public static <T> DataParameter<T> func_187226_a(Class<?> owner, Object serializer) {
        synchronized (NEXT_ID) {
            int id = 0;
            for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
                Integer n = NEXT_ID.get(c);
                if (n != null) {
                    id = n + 1;
                    break;
                }
            }
            NEXT_ID.put(owner, id);
            return new DataParameter<>(id);
        }
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) { entries.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) { return (T) entries.get(key); }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        Object old = entries.get(key);
        if (old == null ? value != null : !old.equals(value)) {
            entries.put(key, value);
            dirty = true;
        }
    }

    public boolean func_187223_a() { return dirty; }
}
