/*
 * Lists the furnace stats and ties each one to a CountFormat, which turns a raw int into the value
 * shown for that stat.
 */
package su.selleria.borealisexpansion.system.stat.furnace;

import unnamed.CountFormat;
import unnamed.KeepName;
import unnamed.StatKey;

@KeepName
public enum FurnaceStatType implements StatKey {
    SPEED(CountFormat.FLAT),
    OUTPUT_MULTIPLIER(CountFormat.THOUSANDS_PERCENTAGE),
    AUTO_OUT(CountFormat.EMPTY),
    MANA_EFFICIENCY(CountFormat.THOUSANDS_PERCENTAGE),
    ENERGY_EFFICIENCY(CountFormat.THOUSANDS_PERCENTAGE),
    OVERFLOW_SLOT_SIZE(CountFormat.FLAT),
    ;

    /**
     * Fixed per constant at declaration, so a stat's display style can only change in its constant
     * list.
     */
    private final CountFormat displayFormat;

    FurnaceStatType(CountFormat displayFormat) {
        this.displayFormat = displayFormat;
    }

    /**
     * Hands the raw int to this stat's CountFormat and returns whatever that format produces.
     */
    public Object formatValue(int value) {
        return displayFormat.format(value);
    }
}
