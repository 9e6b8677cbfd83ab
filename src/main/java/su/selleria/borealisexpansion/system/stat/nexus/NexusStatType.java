/*
 * Lists the nexus stats, each with a CountFormat that renders its raw int. TIME is the only stat.
 */
package su.selleria.borealisexpansion.system.stat.nexus;

import unnamed.CountFormat;
import unnamed.KeepName;
import unnamed.StatKey;

@KeepName
public enum NexusStatType implements StatKey {
    TIME(CountFormat.FLAT),
    ;

    private final CountFormat displayFormat;

    NexusStatType(CountFormat displayFormat) {
        this.displayFormat = displayFormat;
    }

    /**
     * Formats through the stat's CountFormat.
     */
    public Object formatValue(int value) {
        return displayFormat.format(value);
    }
}
