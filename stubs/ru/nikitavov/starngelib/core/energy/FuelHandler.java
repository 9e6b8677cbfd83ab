// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: registry of fuel types by name.
package ru.nikitavov.starngelib.core.energy;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.nikitavov.starngelib.api.common.energy.fuel.FuelType;

public class FuelHandler {
    private static final Map<String, FuelType> TYPES = new LinkedHashMap<>();

    public static void addFuelType(String name, FuelType type) {
        TYPES.put(name, type);
    }

    public static FuelType getFuelType(String name) {
        return TYPES.get(name);
    }
}
