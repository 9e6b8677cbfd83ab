package su.selleria.borealisexpansion.system.stat.furnace;

import unnamed.StatKey;
import unnamed.StatHolder;
import unnamed.UpgradeType;

public class FurnaceStatHolder extends StatHolder {

    public FurnaceStatType[] getStatTypes() {
        return FurnaceStatType.values();
    }

    public FurnaceUpgrade[] getFurnaceUpgrades() {
        return FurnaceUpgrade.values();
    }

    @Override
    public UpgradeType[] getUpgrades() {
        return getFurnaceUpgrades();
    }

    @Override
    public StatKey[] getStatKeys() {
        return getStatTypes();
    }
}
