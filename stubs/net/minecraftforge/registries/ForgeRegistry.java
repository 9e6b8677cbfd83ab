// Stand-in for Forge 1.12.2: the registry implementation (name and numeric id for each entry).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V> implements IForgeRegistry<V> {
    private static Supplier<String> namespaceSource = () -> "minecraft";

    private final Class<V> superType;
    private final List<Consumer<V>> addCallbacks = new ArrayList<>();

    public ForgeRegistry(Class<V> superType) { this.superType = superType; }

    /** The namespace given to registry names set without one (the active mod's id while it loads). */
    public static void setNamespaceSource(Supplier<String> source) { namespaceSource = source; }

    static String activeNamespace() {
        String ns = namespaceSource.get();
        return ns == null || ns.isEmpty() ? "minecraft" : ns;
    }

    /** Called with every entry added afterwards (and at once for entries already present). */
    public void onAdd(Consumer<V> callback) {
        addCallbacks.add(callback);
        for (V v : getValuesCollection()) callback.accept(v);
    }

    public Class<V> getRegistrySuperType() { return superType; }

    public void register(V value) {
        if (value == null) throw new NullPointerException("Can't register null object.");
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        V old = func_82594_a(key);
        if (old == value) return;
        if (old != null) throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + old + " and " + value);
        func_82595_a(key, value);
        for (Consumer<V> c : addCallbacks) c.accept(value);
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    public boolean containsKey(ResourceLocation key) { return func_148741_d(key); }

    public boolean containsValue(V value) { return func_177774_c(value) != null; }

    public V getValue(ResourceLocation key) { return func_82594_a(key); }

    public ResourceLocation getKey(V value) { return func_177774_c(value); }

    public Set<ResourceLocation> getKeys() { return func_148742_b(); }

    public Collection<V> getValuesCollection() { return values(); }

    public List<V> getValues() { return new ArrayList<>(values()); }

    public Set<Map.Entry<ResourceLocation, V>> getEntries() {
        Map<ResourceLocation, V> m = new LinkedHashMap<>();
        for (ResourceLocation k : func_148742_b()) m.put(k, func_82594_a(k));
        return Collections.unmodifiableSet(m.entrySet());
    }

    public int getID(V value) { return func_148757_b(value); }

    public V getValue(int id) { return func_148754_a(id); }
}
