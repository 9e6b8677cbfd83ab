/*
 * Bank upgrades with their tier counts, exposed as the LevelHolder level through the Lombok
 * getter. AUTO_OUT has one tier and the others have five.
 */
package su.selleria.borealisexpansion.system.stat.bank;

import lombok.Getter;

import unnamed.LevelHolder;

public enum BankUpgradeType implements LevelHolder {
    SPEED(5),
    MORE_COIN(5),
    COIN_UP(5),
    AUTO_OUT(1),
    ;

    @Getter
    private final int level;

    BankUpgradeType(int tiers) {
        this.level = tiers;
    }
}
