package su.selleria.borealisexpansion.system.stat.bank;

import unnamed.StatKey;
import unnamed.StatHolder;
import unnamed.Leveled;

public class BankStatHolder extends StatHolder {
    public BankStatType[] getBankStatTypes() {
        return BankStatType.values();
    }

    public BankUpgradeType[] getUpgradeTypes() {
        return BankUpgradeType.values();
    }

    @Override
    public Leveled[] getUpgrades() {
        return getUpgradeTypes();
    }

    @Override
    public StatKey[] getStatKeys() {
        return getBankStatTypes();
    }
}
