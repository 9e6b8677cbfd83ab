/*
 * Stats a bank can hold, each paired with the CountFormat used to render its level for display.
 */
package su.selleria.borealisexpansion.system.stat.bank;

import unnamed.Marker;
import unnamed.StatKey;
import unnamed.CountFormat;

@Marker
public enum BankStatType implements StatKey {
    TIME(CountFormat.FLAT),
    T1_COIN_CHANCE(CountFormat.THOUSANDS_PERCENTAGE),
    T2_COIN_CHANCE(CountFormat.THOUSANDS_PERCENTAGE),
    T3_COIN_CHANCE(CountFormat.THOUSANDS_PERCENTAGE),
    MULTI_CHANCE(CountFormat.THOUSANDS_PERCENTAGE),
    AUTO_OUT(CountFormat.EMPTY),
    SLOT_SIZE(CountFormat.FLAT)
    ;

    private final CountFormat displayFormat;

    BankStatType(CountFormat displayFormat) {
        this.displayFormat = displayFormat;
    }

    /**
     * The same level renders differently for each stat. For example, TIME and SLOT_SIZE use FLAT,
     * the chance stats use THOUSANDS_PERCENTAGE and AUTO_OUT uses EMPTY.
     */
    public Object formatValue(int level) {
        return displayFormat.format(level);
    }
}
