// Stand-in for Botania Reliquary (1.12): one stat change of a tool skin.
package com.eugenearch.botania_reliquary.toolskins;

public class StatModifier {
    public final EnumStatModifier type;
    public final double value;

    public StatModifier(EnumStatModifier type, double value) {
        this.type = type;
        this.value = value;
    }
}
