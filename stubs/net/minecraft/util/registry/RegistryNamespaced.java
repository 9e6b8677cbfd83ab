// Stand-in for Minecraft 1.12.2: registry keyed by name, with numeric ids.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> byKey = new LinkedHashMap<>();
    private final Map<V, K> keyOf = new IdentityHashMap<>();
    private final Map<V, Integer> idOf = new IdentityHashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();
    private int nextId = 0;

    public void func_177775_a(int id, K key, V value) {
        byKey.put(key, value);
        keyOf.put(value, key);
        idOf.put(value, id);
        byId.put(id, value);
        nextId = Math.max(nextId, id + 1);
    }

    public void func_82595_a(K key, V value) { func_177775_a(nextId, key, value); }

    public V func_82594_a(K key) { return byKey.get(key); }

    public K func_177774_c(V value) { return keyOf.get(value); }

    public boolean func_148741_d(K key) { return byKey.containsKey(key); }

    public int func_148757_b(V value) {
        Integer id = idOf.get(value);
        return id == null ? -1 : id;
    }

    public V func_148754_a(int id) { return byId.get(id); }

    public Set<K> func_148742_b() { return Collections.unmodifiableSet(byKey.keySet()); }

    protected Collection<V> values() { return Collections.unmodifiableCollection(byKey.values()); }

    public Iterator<V> iterator() {
        List<V> copy = new ArrayList<>(byKey.values());
        return copy.iterator();
    }
}
