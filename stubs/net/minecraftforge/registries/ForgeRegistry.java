// Stand-in for Forge 1.12.2: the registry implementation (name and numeric id for each entry).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.Loader;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V> implements IForgeRegistry<V> {
    private final Class<V> superType;
    private final List<Consumer<V>> addCallbacks = new ArrayList<>();

    public ForgeRegistry(Class<V> superType) { this.superType = superType; }

    static String activeNamespace() {
        String ns = Loader.activeModId();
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

    public V getValue(ResourceLocation key) { return func_82594_a(key); }

    public Collection<V> getValuesCollection() { return values(); }
}
