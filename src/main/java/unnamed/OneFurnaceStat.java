package unnamed;

import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;

public class OneFurnaceStat extends StatEntry<FurnaceStatType> {
    public OneFurnaceStat(StatRegistry statRegistry) {
        super(statRegistry, "one_furnace", 135);
    }
}
