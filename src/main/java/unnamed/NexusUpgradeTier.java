package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import su.selleria.borealisexpansion.system.stat.base.config.StatTierConfig;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatConfig;
import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;

public class NexusUpgradeTier extends UpgradeTier<NexusStatType>
{

    public NexusUpgradeTier(int level, StatTierConfig<NexusStatType> stat)
    {
        super(level,stat);
    }

    public static Collection<NexusUpgradeTier> loadAll()
    {
        ImmutableList<StatTierConfig<NexusStatType>> upgradeTiers = NexusStatConfig.INSTANCE.getTiers();

        // Tier levels start at 1
        return IntStream.range(0, upgradeTiers.size())
            .mapToObj(i -> new NexusUpgradeTier(i + 1, upgradeTiers.get(i)))
            .collect(Collectors.toList());
    }
}
