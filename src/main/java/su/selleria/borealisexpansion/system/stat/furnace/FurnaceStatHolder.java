/*
 * Connects the furnace stat keys and furnace upgrades to the generic StatHolder. Each overridden
 * accessor returns the full constant list of its enum.
 */
package su.selleria.borealisexpansion.system.stat.furnace;

import unnamed.StatHolder;

public class FurnaceStatHolder extends StatHolder<FurnaceStatType, FurnaceUpgrade> {

    public FurnaceStatType[] getStatTypes() {
        return FurnaceStatType.values();
    }

    public FurnaceUpgrade[] getFurnaceUpgrades() {
        return FurnaceUpgrade.values();
    }

    /**
     * Delegates to getFurnaceUpgrades, so both methods return the same constants in declaration
     * order.
     */
    @Override
    public FurnaceUpgrade[] getUpgrades() {
        return getFurnaceUpgrades();
    }

    @Override
    public FurnaceStatType[] getStats() {
        return getStatTypes();
    }
}
