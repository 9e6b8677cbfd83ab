/*
 * Wraps each configured nexus stat level in a recipe object numbered by its position in the
 * config.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import su.selleria.borealisexpansion.system.stat.base.config.StatLevel;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatsConfig;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;

public class NexusUpgradeTier extends AbstractLevelRecipe<NexusStatType>
{

    public NexusUpgradeTier(int level, StatLevel<NexusStatType> stat)
    {
        super(level,stat);
    }

    public static Collection<NexusUpgradeTier> loadAll()
    {
        // Entry i becomes tier i + 1, so three entries give tiers 1, 2 and 3 in config order, and
        // an empty config gives an empty collection.
        ImmutableList<StatLevel<NexusStatType>> upgradeTiers = NexusStatsConfig.INSTANCE.getEntries();

        // Tier levels start at 1
        return IntStream.range(0, upgradeTiers.size())
            .mapToObj(i -> new NexusUpgradeTier(i + 1, upgradeTiers.get(i)))
            .collect(Collectors.toList());
    }
}
