// Stand-in for Minecraft 1.12.2: integer block state property.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Collection;

public class PropertyInteger extends PropertyHelper<Integer> {
    private final ImmutableSet<Integer> allowedValues;

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0) throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
        if (max <= min) throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
        ImmutableSet.Builder<Integer> b = ImmutableSet.builder();
        for (int i = min; i <= max; i++) b.add(i);
        allowedValues = b.build();
    }

    public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }

    public Collection<Integer> func_177700_c() { return allowedValues; }

    public Optional<Integer> func_185929_b(String value) {
        try {
            Integer i = Integer.valueOf(value);
            return allowedValues.contains(i) ? Optional.of(i) : Optional.absent();
        } catch (NumberFormatException e) {
            return Optional.absent();
        }
    }

    public String func_177702_a(Integer value) { return value.toString(); }

    public boolean equals(Object o) {
        return o instanceof PropertyInteger && super.equals(o) && allowedValues.equals(((PropertyInteger) o).allowedValues);
    }

    public int hashCode() { return 31 * super.hashCode() + allowedValues.hashCode(); }
}
