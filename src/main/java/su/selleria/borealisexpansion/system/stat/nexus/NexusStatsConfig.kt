/*
 * Builds the nexus stat configuration from the registry's holder. It sets `TIME` to 300 by default
 * and adds generated entries for three material stacks, where each entry lowers `TIME` by 1. It
 * then loads the file found under the registry path prefix. The two public snapshots are taken
 * from the finished config.
 */
package su.selleria.borealisexpansion.system.stat.nexus

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatConfig
import su.selleria.borealisexpansion.system.stat.base.config.StatConfigFile
import su.selleria.borealisexpansion.system.stat.base.config.StatLevel
import su.selleria.borealisexpansion.system.stat.base.config.StatUpgradeTable

object NexusStatsConfig {
    val config: StatConfig<NexusStatType, NexusUpgrade> = run {
        val registry = NexusStats.registry
        val holder = registry.statHolder
        StatConfig<NexusStatType, NexusUpgrade>(holder).apply {
            setDefaults(NexusStatType.TIME to 300)

            // Adds one entry for each stack count from 1 to 100, so this material gets 100
            // entries. The other two materials get 50 entries each, for counts 1 to 50.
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
            // Loading happens in a second `apply`, after all the built-in defaults and entries are
            // registered. The anonymous `TypeToken` passes the full generic file type to the
            // loader.
            load(registry.pathPrefix, object : TypeToken<StatConfigFile<NexusStatType>>(){}.type)
        }
    }

    /**
     * Object properties initialise in declaration order, so `config` is already built and loaded
     * before these copies are taken.
     */
    val entries: ImmutableList<StatLevel<NexusStatType>> = config.copyEntries()
    val rules: ImmutableMap<NexusUpgrade, StatUpgradeTable<NexusStatType>> = config.getUpgradeModifiers()
}
