// Stand-in for IndustrialCraft 2 API (1.12): a tile that accepts EU.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergySink {
    default double getDemandedEnergy() {
        return 0.0;
    }

    int getSinkTier();

    /** Returns the amount that was not accepted. */
    default double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        return amount;
    }

    boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);
}
