// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: registry of energy types by name.
package ru.nikitavov.starngelib.core.energy;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.nikitavov.starngelib.api.common.energy.EnergyType;

public class EnergyHandler {
    private static final Map<String, EnergyType> TYPES = new LinkedHashMap<>();

    public static void addEnergyType(String name, EnergyType type) {
        TYPES.put(name, type);
    }
}
