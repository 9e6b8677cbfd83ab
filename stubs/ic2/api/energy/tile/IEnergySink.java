// Stand-in for IndustrialCraft 2 API (1.12): a tile that accepts EU.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergySink {
    double getDemandedEnergy();

    int getSinkTier();

    /** Returns the amount that was not accepted. */
    double injectEnergy(EnumFacing directionFrom, double amount, double voltage);

    boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);
}
