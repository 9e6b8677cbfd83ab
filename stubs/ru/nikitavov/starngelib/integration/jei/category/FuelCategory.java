// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: JEI category ids of fuel types.
package ru.nikitavov.starngelib.integration.jei.category;

import ru.nikitavov.starngelib.api.common.energy.fuel.FuelType;

public class FuelCategory {
    public static String getId(FuelType type) {
        return "strangelib:fuel_" + type.getName();
    }
}
