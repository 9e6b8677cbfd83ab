// Stand-in for Minecraft 1.12.2: attribute with a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final IAttribute parent;
    private final String name;
    private final double defaultValue;
    private final double minimumValue;
    private final double maximumValue;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double min, double max) {
        this.parent = parent;
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = min;
        this.maximumValue = max;
    }

    public String func_111108_a() { return name; }

    public double func_111109_a(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }

    public double func_111110_b() { return defaultValue; }

    public IAttribute func_180372_d() { return parent; }

    public int hashCode() { return name.hashCode(); }

    public boolean equals(Object o) { return o instanceof IAttribute && name.equals(((IAttribute) o).func_111108_a()); }
}
