package su.selleria.borealisexpansion.system.stat.nexus;

import unnamed.StatKey;
import unnamed.StatHolder;
import unnamed.UpgradeType;

public class NexusStatHolder extends StatHolder {

    public NexusStatType[] getStatTypes() {
        return NexusStatType.values();
    }

    public NexusUpgrade[] getNexusUpgrades() {
        return NexusUpgrade.values();
    }

    @Override
    public UpgradeType[] getUpgrades() {
        return getNexusUpgrades();
    }

    @Override
    public StatKey[] getStatKeys() {
        return getStatTypes();
    }
}
