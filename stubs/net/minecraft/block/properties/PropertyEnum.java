// Stand-in for Minecraft 1.12.2: enum block state property.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import com.google.common.base.Predicate;
import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final ImmutableSet<T> allowedValues;
    private final Map<String, T> nameToValue = new HashMap<>();

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name, valueClass);
        this.allowedValues = ImmutableSet.copyOf(allowedValues);
        for (T t : allowedValues) {
            String key = t.func_176610_l();
            if (nameToValue.containsKey(key)) throw new IllegalArgumentException("Multiple values have the same name '" + key + "'");
            nameToValue.put(key, t);
        }
    }

    public Collection<T> func_177700_c() { return allowedValues; }

    public Optional<T> func_185929_b(String value) { return Optional.fromNullable(nameToValue.get(value)); }

    public String func_177702_a(T value) { return value.func_176610_l(); }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return func_177708_a(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177707_a(String name, Class<T> clazz, Predicate<T> filter) {
        java.util.List<T> values = new java.util.ArrayList<>();
        for (T t : clazz.getEnumConstants()) if (filter.apply(t)) values.add(t);
        return func_177708_a(name, clazz, values);
    }

    @SafeVarargs
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> clazz, T... values) {
        return func_177708_a(name, clazz, Arrays.asList(values));
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Collection<T> values) {
        return new PropertyEnum<>(name, clazz, values);
    }

    public boolean equals(Object o) {
        return o instanceof PropertyEnum && super.equals(o) && allowedValues.equals(((PropertyEnum<?>) o).allowedValues);
    }

    public int hashCode() { return 31 * super.hashCode() + allowedValues.hashCode(); }
}
