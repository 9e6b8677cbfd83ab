package su.selleria.borealisexpansion.system.stat.nexus

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatUpgradeBuilder
import su.selleria.borealisexpansion.system.stat.base.config.StatUpgradeConfig
import su.selleria.borealisexpansion.system.stat.base.config.StatUpgradeTable
import su.selleria.borealisexpansion.system.stat.base.config.StatsConfigEntry

object NexusStatsConfig {
    val config: StatUpgradeBuilder<NexusStatType, NexusUpgrade> = run {
        val registry = NexusStats.registry
        val holder = registry.statHolder
        StatUpgradeBuilder<NexusStatType, NexusUpgrade>(holder).apply {
            setDefaults(NexusStatType.TIME to 300)

            for (i in 0 until 100)
                addEntry(withCount(createStack("borealisexpansion:material", 3030), i + 1), listOf(
                    createModifier(NexusStatType.TIME, -1),
                ))

            for (i in 0 until 50)
                addEntry(withCount(createStack("borealisexpansion:material", 3031), i + 1), listOf(
                    createModifier(NexusStatType.TIME, -1),
                ))

            for (i in 0 until 50)
                addEntry(withCount(createStack("borealisexpansion:material", 3032), i + 1), listOf(
                    createModifier(NexusStatType.TIME, -1),
                ))
        }.apply {
            load(registry.pathPrefix, object : TypeToken<StatUpgradeConfig<NexusStatType>>(){}.type)
        }
    }

    val entries: ImmutableList<StatsConfigEntry<NexusStatType>> = config.entries
    val rules: ImmutableMap<NexusUpgrade, StatUpgradeTable<NexusStatType>> = config.upgradeModifiers
}
