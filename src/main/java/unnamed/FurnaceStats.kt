/*
 * Builds a single furnace stat configuration when the object is first initialized. It sets a
 * default for each furnace stat type, registers upgrade tracks whose levels map to lists of
 * modifiers, and then loads from the registry's path prefix. Two more fields are filled from the
 * finished config, so they must stay declared after statConfig, because Kotlin initializes object
 * properties in order.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatConfig
import su.selleria.borealisexpansion.system.stat.base.config.StatConfigFile
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade

object FurnaceStats {
    /**
     * The registry is named with its full package because this object is also called FurnaceStats,
     * so a short name would resolve to this object.
     */
    val statConfig = su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats.statRegistry.let { provider ->
        StatConfig<FurnaceStatType, FurnaceUpgrade>(provider.statHolder).also { config ->
            config.setDefaults(
                FurnaceStatType.SPEED to 5,
                FurnaceStatType.OUTPUT_MULTIPLIER to 0,
                FurnaceStatType.AUTO_OUT to 0,
                FurnaceStatType.MANA_EFFICIENCY to 0,
                FurnaceStatType.ENERGY_EFFICIENCY to 0,
                FurnaceStatType.OVERFLOW_SLOT_SIZE to 256
            )
            // Each inner list holds the modifiers for one level, in order. Speed levels carry
            // values 1 to 5, against a SPEED default of 5.
            config.addUpgrade(
                FurnaceUpgrade.SPEED, 4, listOf(
                    listOf(config.createModifier(FurnaceStatType.SPEED, 1)),
                    listOf(config.createModifier(FurnaceStatType.SPEED, 2)),
                    listOf(config.createModifier(FurnaceStatType.SPEED, 3)),
                    listOf(config.createModifier(FurnaceStatType.SPEED, 4)),
                    listOf(config.createModifier(FurnaceStatType.SPEED, 5)),
                )
            )
            // The multiplier defaults to 0 and rises by 50 for each level, reaching 250 at the
            // fifth level.
            config.addUpgrade(
                FurnaceUpgrade.OUTPUT_MULTIPLIER, 2, listOf(
                    listOf(config.createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 50)),
                    listOf(config.createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 100)),
                    listOf(config.createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 150)),
                    listOf(config.createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 200)),
                    listOf(config.createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 250)),
                )
            )
            // Mana steps by 2 for the first four levels, then jumps from 8 to 12 at the last
            // level.
            config.addUpgrade(
                FurnaceUpgrade.MANA_EFFICIENCY, 4, listOf(
                    listOf(config.createModifier(FurnaceStatType.MANA_EFFICIENCY, 2)),
                    listOf(config.createModifier(FurnaceStatType.MANA_EFFICIENCY, 4)),
                    listOf(config.createModifier(FurnaceStatType.MANA_EFFICIENCY, 6)),
                    listOf(config.createModifier(FurnaceStatType.MANA_EFFICIENCY, 8)),
                    listOf(config.createModifier(FurnaceStatType.MANA_EFFICIENCY, 12)),
                )
            )
            // Energy rises 2, 4, and then by 4 each level, reaching 16.
            config.addUpgrade(
                FurnaceUpgrade.ENERGY_EFFICIENCY, 4, listOf(
                    listOf(config.createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 2)),
                    listOf(config.createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 4)),
                    listOf(config.createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 8)),
                    listOf(config.createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 12)),
                    listOf(config.createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 16)),
                )
            )
            // This track has a single level that sets AUTO_OUT to 1, against its default of 0.
            config.addUpgrade(
                FurnaceUpgrade.AUTO_OUT, 1, listOf(
                    listOf(config.createModifier(FurnaceStatType.AUTO_OUT, 1))
                )
            )
            // The TURBO_SPEED upgrade modifies the SPEED stat, so both this track and the SPEED
            // track act on one stat type.
            config.addUpgrade(
                FurnaceUpgrade.TURBO_SPEED, 2, listOf(
                    listOf(config.createModifier(FurnaceStatType.SPEED, 20)),
                    listOf(config.createModifier(FurnaceStatType.SPEED, 40)),
                )
            )
            // Load the stat definition from the provider's config path
            config.load(provider.pathPrefix, object : TypeToken<StatConfigFile<FurnaceStatType>>() {}.type)
        }
    }

    /**
     * This field is assigned once, after load, and is never reassigned if statConfig changes
     * later.
     */
    val tiers = statConfig.copyEntries()
    val upgradeModifiers = statConfig.getUpgradeModifiers()
}
