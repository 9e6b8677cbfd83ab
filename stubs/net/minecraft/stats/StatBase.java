// Stand-in for Minecraft 1.12.2: a player statistic.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.text.ITextComponent;

public class StatBase {
    static final Map<String, StatBase> ID_TO_STAT = new HashMap<>();

    public final String field_75975_e;
    private final ITextComponent name;

    public StatBase(String id, ITextComponent name) {
        this.field_75975_e = id;
        this.name = name;
    }

    public StatBase func_75971_g() {
        if (ID_TO_STAT.containsKey(field_75975_e)) throw new RuntimeException("Duplicate stat id: \"" + field_75975_e + "\"");
        ID_TO_STAT.put(field_75975_e, this);
        return this;
    }

    public ITextComponent func_150951_e() { return name; }

    public boolean equals(Object o) { return o instanceof StatBase && field_75975_e.equals(((StatBase) o).field_75975_e); }

    public int hashCode() { return field_75975_e.hashCode(); }

    public String toString() { return "Stat{id=" + field_75975_e + ", name=" + name + "}"; }
}
