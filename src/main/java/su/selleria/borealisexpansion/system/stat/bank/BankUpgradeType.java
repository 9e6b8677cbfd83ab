package su.selleria.borealisexpansion.system.stat.bank;

import lombok.Getter;

import unnamed.Leveled;

public enum BankUpgradeType implements Leveled {
    SPEED(5),
    MORE_COIN(5),
    COIN_UP(5),
    AUTO_OUT(1),
    ;

    @Getter
    private final int tiers;

    BankUpgradeType(int tiers) {
        this.tiers = tiers;
    }
}
