/*
 * Binds the generic StatHolder to the bank enums, so its stat and upgrade lists are every
 * BankStatType and BankUpgradeType constant in declaration order.
 */
package su.selleria.borealisexpansion.system.stat.bank;

import unnamed.StatHolder;

public class BankStatHolder extends StatHolder<BankStatType, BankUpgradeType> {
    public BankStatType[] getBankStatTypes() {
        return BankStatType.values();
    }

    public BankUpgradeType[] getUpgradeTypes() {
        return BankUpgradeType.values();
    }

    @Override
    public BankUpgradeType[] getUpgrades() {
        // values() builds a new array on each call, so callers can change it without affecting the
        // enum.
        return getUpgradeTypes();
    }

    @Override
    public BankStatType[] getStats() {
        return getBankStatTypes();
    }
}
