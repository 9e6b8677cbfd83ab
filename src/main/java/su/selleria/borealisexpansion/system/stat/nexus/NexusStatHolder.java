/*
 * Connects the nexus stat keys and nexus upgrades to the generic StatHolder. Each override returns
 * its enum's constants.
 */
package su.selleria.borealisexpansion.system.stat.nexus;

import unnamed.StatHolder;

public class NexusStatHolder extends StatHolder<NexusStatType, NexusUpgrade> {

    public NexusStatType[] getStatTypes() {
        return NexusStatType.values();
    }

    public NexusUpgrade[] getNexusUpgrades() {
        return NexusUpgrade.values();
    }

    /**
     * Delegates to getNexusUpgrades, so any constant added to NexusUpgrade shows up here.
     */
    @Override
    public NexusUpgrade[] getUpgrades() {
        return getNexusUpgrades();
    }

    @Override
    public NexusStatType[] getStats() {
        return getStatTypes();
    }
}
