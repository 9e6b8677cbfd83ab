/*
 * Turns each StatLevel in FurnaceStatConfig's list into a FurnaceStatLevel recipe with a tier
 * number.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import su.selleria.borealisexpansion.system.stat.base.config.StatLevel;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatConfig;
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;

public class FurnaceStatLevel extends AbstractLevelRecipe<FurnaceStatType> {

    public FurnaceStatLevel(int tier, StatLevel<FurnaceStatType> tierConfig) {
        super(tier, tierConfig);
    }

    public static Collection<FurnaceStatLevel> createAll() {
        ImmutableList<StatLevel<FurnaceStatType>> list = FurnaceStatConfig.INSTANCE.getStatList();
        // Index i becomes tier i + 1, so the first entry is tier 1; an empty list gives an empty
        // collection.
        return IntStream.range(0, list.size())
                .mapToObj(i -> new FurnaceStatLevel(i + 1, list.get(i)))
                .collect(Collectors.toList());
    }
}
