/*
 * Creates the dark, diark and chunk energy types from the matching FuelTypes fuels, keeps them in
 * static fields and registers each with EnergyHandler; the fields stay null until register runs.
 */
package unnamed;

import ru.nikitavov.starngelib.api.common.energy.EnergyType;
import ru.nikitavov.starngelib.core.energy.EnergyHandler;

public class EnergyTypes {
    public static EnergyType darkType = null;
    public static EnergyType diarkType = null;
    public static EnergyType chunkType = null;

    public static void register() {
        EnergyHandler.addEnergyType("dark", EnergyTypes.darkType = new EnergyType(FuelTypes.darkFuel));
        EnergyHandler.addEnergyType("diark", EnergyTypes.diarkType = new EnergyType(FuelTypes.diarkFuel));
        EnergyHandler.addEnergyType("chunk", EnergyTypes.chunkType = new EnergyType(FuelTypes.chunkFuel));
    }
}
