package su.selleria.borealisexpansion.system.stat.nexus;

import unnamed.DisplayFormat;
import unnamed.KeepName;
import unnamed.StatKey;

@KeepName
public enum NexusStatType implements StatKey {
    TIME(DisplayFormat.FLAT),
    ;

    private final DisplayFormat displayFormat;

    NexusStatType(DisplayFormat displayFormat) {
        this.displayFormat = displayFormat;
    }

    public Object formatValue(int value) {
        return displayFormat.format(value);
    }
}
