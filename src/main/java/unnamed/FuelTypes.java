/*
 * Registers three fuel types with FuelHandler under the keys "dark", "diark" and "chunk", then
 * attaches fuel entries to each. The static fields stay null until registerFuels runs. It reads
 * ModContent items, so those must already exist when it is called.
 */
package unnamed;

import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.api.common.energy.fuel.BaseFuel;
import ru.nikitavov.starngelib.api.common.energy.fuel.FuelType;
import ru.nikitavov.starngelib.core.energy.FuelHandler;

public class FuelTypes {

    public static FuelType darkFuel = null;
    public static FuelType diarkFuel = null;

    public static FuelType chunkFuel = null;

    public static void registerFuels() {

        // The assignment inside the call both registers the type and keeps the reference that the
        // addFuel calls below rely on.
        FuelHandler.addFuelType("dark", darkFuel = new FuelType(new ItemStack(ModContent.destructionMatrix, 1, 0), "category.fuel.dark.name", "energy.dark.abbreviation", "dark"));
        FuelHandler.addFuelType("diark", diarkFuel = new FuelType(new ItemStack(ModContent.destructionMatrix, 1, 15), "category.fuel.diark.name", "energy.diark.abbreviation", "diark"));
        // chunk uses the same meta-15 destructionMatrix stack as its icon as diark does.
        FuelHandler.addFuelType("chunk", chunkFuel = new FuelType(new ItemStack(ModContent.destructionMatrix, 1, 15), "category.fuel.chunk.name", "energy.chunk.abbreviation", "chunk"));
        // Metas 0 to 3 of destructionMatrix differ only in the second number, while all share
        // DefaultValues.creatingEnergyPerTick as the third.
        darkFuel.addFuel(new BaseFuel(new ItemStack(ModContent.destructionMatrix, 1, 0), 1000, DefaultValues.creatingEnergyPerTick));
        darkFuel.addFuel(new BaseFuel(new ItemStack(ModContent.destructionMatrix, 1, 1), 100, DefaultValues.creatingEnergyPerTick));
        darkFuel.addFuel(new BaseFuel(new ItemStack(ModContent.destructionMatrix, 1, 2), 500, DefaultValues.creatingEnergyPerTick));
        darkFuel.addFuel(new BaseFuel(new ItemStack(ModContent.destructionMatrix, 1, 3), 50, DefaultValues.creatingEnergyPerTick));
        darkFuel.addFuel(new BaseFuel(new ItemStack(ModContent.matrixCircuit), 48000, 240));

        diarkFuel.addFuel(new BaseFuel(new ItemStack(ModContent.destructionMatrix, 1, 15), 16, 4));
        diarkFuel.addFuel(new BaseFuel(new ItemStack(ModContent.matrixCircuit), 480, 240));

        // The meta-15 stack is also a diark fuel, so one item is registered under two fuel types
        // with different numbers.
        chunkFuel.addFuel(new BaseFuel(new ItemStack(ModContent.destructionMatrix, 1, 15), 10, 10));

    }
}
