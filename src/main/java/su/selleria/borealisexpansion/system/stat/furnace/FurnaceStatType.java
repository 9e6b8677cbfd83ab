package su.selleria.borealisexpansion.system.stat.furnace;

import unnamed.DisplayFormat;
import unnamed.KeepName;
import unnamed.StatKey;

@KeepName
public enum FurnaceStatType implements StatKey {
    SPEED(DisplayFormat.FLAT),
    OUTPUT_MULTIPLIER(DisplayFormat.THOUSANDS_PERCENTAGE),
    AUTO_OUT(DisplayFormat.EMPTY),
    MANA_EFFICIENCY(DisplayFormat.THOUSANDS_PERCENTAGE),
    ENERGY_EFFICIENCY(DisplayFormat.THOUSANDS_PERCENTAGE),
    OVERFLOW_SLOT_SIZE(DisplayFormat.FLAT),
    ;

    private final DisplayFormat displayFormat;

    FurnaceStatType(DisplayFormat displayFormat) {
        this.displayFormat = displayFormat;
    }

    public Object formatValue(int value) {
        return displayFormat.format(value);
    }
}
