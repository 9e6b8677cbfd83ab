package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import su.selleria.borealisexpansion.system.stat.base.config.TierConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;

public class FurnaceStatLevel extends StatLevel<FurnaceStatType> {

    public FurnaceStatLevel(int tier, TierConfig<FurnaceStatType> tierConfig) {
        super(tier, tierConfig);
    }

    public static Collection<FurnaceStatLevel> createAll() {
        ImmutableList<TierConfig<FurnaceStatType>> list = FurnaceStatConfig.INSTANCE.getTiers();
        return IntStream.range(0, list.size())
                .mapToObj(i -> new FurnaceStatLevel(i + 1, list.get(i)))
                .collect(Collectors.toList());
    }
}
