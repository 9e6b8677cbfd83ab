package su.selleria.borealisexpansion.system.stat.bank;

import unnamed.Marker;
import unnamed.StatKey;
import unnamed.DisplayFormat;

@Marker
public enum BankStatType implements StatKey {
    TIME(DisplayFormat.FLAT),
    T1_COIN_CHANCE(DisplayFormat.THOUSANDS_PERCENTAGE),
    T2_COIN_CHANCE(DisplayFormat.THOUSANDS_PERCENTAGE),
    T3_COIN_CHANCE(DisplayFormat.THOUSANDS_PERCENTAGE),
    MULTI_CHANCE(DisplayFormat.THOUSANDS_PERCENTAGE),
    AUTO_OUT(DisplayFormat.EMPTY),
    SLOT_SIZE(DisplayFormat.FLAT)
    ;

    private final DisplayFormat displayFormat;

    BankStatType(DisplayFormat displayFormat) {
        this.displayFormat = displayFormat;
    }

    public Object format(int level) {
        return displayFormat.format(level);
    }
}
