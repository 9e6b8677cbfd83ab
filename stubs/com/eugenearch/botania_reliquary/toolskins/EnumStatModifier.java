// Stand-in for Botania Reliquary (1.12): the stats a tool skin can change.
package com.eugenearch.botania_reliquary.toolskins;

public enum EnumStatModifier {
    MINING_SPEED,
    ENERGY_CONSUMPTION
}
