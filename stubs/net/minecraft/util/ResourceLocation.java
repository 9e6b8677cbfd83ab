// Stand-in for Minecraft 1.12.2: namespaced identifier.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String namespace;
    protected final String path;

    public ResourceLocation(String location) {
        this(split(location)[0], split(location)[1]);
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = (namespace == null || namespace.isEmpty() ? "minecraft" : namespace).toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }

    private static String[] split(String location) {
        int i = location.indexOf(':');
        if (i < 0) return new String[] {"minecraft", location};
        return new String[] {i <= 1 ? "minecraft" : location.substring(0, i), location.substring(i + 1)};
    }

    public String func_110623_a() { return path; }

    public String func_110624_b() { return namespace; }

    public String getPath() { return path; }

    public String getNamespace() { return namespace; }

    public String toString() { return namespace + ":" + path; }

    public boolean equals(Object o) {
        return this == o || o instanceof ResourceLocation && namespace.equals(((ResourceLocation) o).namespace)
                && path.equals(((ResourceLocation) o).path);
    }

    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    public int compareTo(ResourceLocation o) {
        int c = namespace.compareTo(o.namespace);
        return c != 0 ? c : path.compareTo(o.path);
    }
}
