/*
 * Lists the furnace upgrades, each with a level count. Lombok generates the int constructor and
 * the getLevel getter that LevelHolder requires.
 */
package su.selleria.borealisexpansion.system.stat.furnace;

import lombok.AllArgsConstructor;
import lombok.Getter;

import unnamed.LevelHolder;

@Getter
@AllArgsConstructor
public enum FurnaceUpgrade implements LevelHolder {
    SPEED(5),
    OUTPUT_MULTIPLIER(5),
    AUTO_OUT(1),
    MANA_EFFICIENCY(5),
    ENERGY_EFFICIENCY(5),
    SUPER_OUTPUT_MULTIPLIER(2),
    TURBO_SPEED(2),
    ;

    /**
     * For example, SPEED reports 5 and AUTO_OUT reports 1.
     */
    private final int level;
}
