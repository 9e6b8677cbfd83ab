/*
 * Builds one furnace stat configuration when this object is first initialized. A StatConfig bound
 * to the stat holder of FurnaceStats.statRegistry gets default values for every stat type, then
 * item-stack entries, each paired with stat modifiers, then tiers of modifiers for each upgrade
 * kind. It is loaded from the registry's path prefix only after all of that is registered. The
 * finished manager is then read once more each to fill statList and statMap.
 */
package su.selleria.borealisexpansion.system.stat.furnace

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatConfig
import su.selleria.borealisexpansion.system.stat.base.config.StatConfigFile

/**
 * As a Kotlin object, its properties are initialized once, top to bottom, the first time anything
 * in it is accessed, so FurnaceStats.statRegistry must be usable at that moment.
 */
object FurnaceStatConfig {

    /**
     * let names the registry provider, so statHolder and later pathPrefix come from the same
     * instance; apply runs the whole setup on the new StatConfig and returns it, so manager ends
     * up holding the populated and loaded object.
     */
    val manager = FurnaceStats.statRegistry.let { provider ->
        StatConfig<FurnaceStatType, FurnaceUpgrade>(
            provider.statHolder
        ).apply {
            // Starting values for all six stat types: SPEED starts at 1 and every other type at 0,
            // and each stat type used in createModifier below has a value here.
            setDefaults(
                FurnaceStatType.SPEED to 1,
                FurnaceStatType.OUTPUT_MULTIPLIER to 0,
                FurnaceStatType.AUTO_OUT to 0,
                FurnaceStatType.MANA_EFFICIENCY to 0,
                FurnaceStatType.ENERGY_EFFICIENCY to 0,
                FurnaceStatType.OVERFLOW_SLOT_SIZE to 0
            )

            // Each entry pairs an item stack, sized with withCount, with a list of modifiers: here
            // 8 clay maps to a SPEED modifier of 1. Several entries target the same stat, for
            // example SPEED also comes from 12 emerald blocks, 32 gold blocks and 80 rabbit feet.
            addEntry(
                createStack("minecraft:clay").withCount(8),
                listOf(createModifier(FurnaceStatType.SPEED, 1))
            )

            addEntry(
                createStack("contenttweaker:base_crucible_one").withCount(8),
                listOf(createModifier(FurnaceStatType.OVERFLOW_SLOT_SIZE, 8))
            )

            addEntry(
                createStack("minecraft:iron_block").withCount(8),
                listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 5)),
            )

            addEntry(
                createStack("thermalfoundation:storage", 1).withCount(8),
                listOf(createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 1)),
            )

            addEntry(
                createStack("thermalfoundation:storage").withCount(8),
                listOf(createModifier(FurnaceStatType.OVERFLOW_SLOT_SIZE, 8)),
            )

            addEntry(
                createStack("thermalfoundation:storage", 1).withCount(8),
                listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 5)),
            )

            addEntry(
                createStack("minecraft:redstone_block").withCount(16),
                listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 5)),
            )

            addEntry(
                createStack("minecraft:emerald_block").withCount(12),
                listOf(createModifier(FurnaceStatType.SPEED, 1)),
            )

            addEntry(
                createStack("thermalfoundation:storage", 6).withCount(16),
                listOf(createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 1)),
            )

            addEntry(
                createStack("minecraft:netherrack").withCount(64),
                listOf(createModifier(FurnaceStatType.OVERFLOW_SLOT_SIZE, 8)),
            )

            addEntry(
                createStack("minecraft:end_stone").withCount(64),
                listOf(createModifier(FurnaceStatType.MANA_EFFICIENCY, 1)),
            )

            addEntry(
                createStack("minecraft:gold_block").withCount(32),
                listOf(createModifier(FurnaceStatType.SPEED, 1)),
            )

            addEntry(
                createStack("thermalfoundation:storage", 4).withCount(48),
                listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 5)),
            )

            addEntry(
                createStack("minecraft:rabbit_foot").withCount(80),
                listOf(createModifier(FurnaceStatType.SPEED, 1)),
            )

            addEntry(
                createStack("tconstruct:metal", 2).withCount(90),
                listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 5)),
            )

            // Регистрируем шаблоны апгрейдов
            addUpgrade(
                FurnaceUpgrade.SPEED,
                4,
                listOf(
                    listOf(createModifier(FurnaceStatType.SPEED, 1)),
                    listOf(createModifier(FurnaceStatType.SPEED, 2)),
                    listOf(createModifier(FurnaceStatType.SPEED, 3)),
                    listOf(createModifier(FurnaceStatType.SPEED, 4)),
                    listOf(createModifier(FurnaceStatType.SPEED, 5))
                )
            )

            // Each upgrade gets an upgrade kind, a number and a list of tiers, and each tier is
            // its own list of modifiers; for OUTPUT_MULTIPLIER the five tiers carry 10, 20, 30, 40
            // and 50.
            addUpgrade(
                FurnaceUpgrade.OUTPUT_MULTIPLIER,
                4,
                listOf(
                    listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 10)),
                    listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 20)),
                    listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 30)),
                    listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 40)),
                    listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 50))
                )
            )

            addUpgrade(
                FurnaceUpgrade.MANA_EFFICIENCY,
                4,
                listOf(
                    listOf(createModifier(FurnaceStatType.MANA_EFFICIENCY, 2)),
                    listOf(createModifier(FurnaceStatType.MANA_EFFICIENCY, 4)),
                    listOf(createModifier(FurnaceStatType.MANA_EFFICIENCY, 6)),
                    listOf(createModifier(FurnaceStatType.MANA_EFFICIENCY, 8)),
                    listOf(createModifier(FurnaceStatType.MANA_EFFICIENCY, 12))
                )
            )

            addUpgrade(
                FurnaceUpgrade.ENERGY_EFFICIENCY,
                4,
                listOf(
                    listOf(createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 2)),
                    listOf(createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 4)),
                    listOf(createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 8)),
                    listOf(createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 12)),
                    listOf(createModifier(FurnaceStatType.ENERGY_EFFICIENCY, 16))
                )
            )

            // AUTO_OUT has a single tier holding one modifier of 1, given alongside the number 1.
            addUpgrade(
                FurnaceUpgrade.AUTO_OUT,
                1,
                listOf(listOf(createModifier(FurnaceStatType.AUTO_OUT, 1)))
            )

            // This upgrade feeds the same OUTPUT_MULTIPLIER stat as the regular one, with two
            // tiers at 100 and 200, so two upgrade kinds can target one stat type; TURBO_SPEED
            // below does the same for SPEED with 20 and 40.
            addUpgrade(
                FurnaceUpgrade.SUPER_OUTPUT_MULTIPLIER,
                2,
                listOf(
                    listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 100)),
                    listOf(createModifier(FurnaceStatType.OUTPUT_MULTIPLIER, 200))
                )
            )

            addUpgrade(
                FurnaceUpgrade.TURBO_SPEED,
                2,
                listOf(
                    listOf(createModifier(FurnaceStatType.SPEED, 20)),
                    listOf(createModifier(FurnaceStatType.SPEED, 40))
                )
            )

            // The config location comes from the same provider that supplied the stat holder.
            val configPath = provider.pathPrefix
            // The anonymous TypeToken subclass keeps the generic argument FurnaceStatType, which a
            // plain class literal would lose to type erasure, so Gson gets the full parameterized
            // Type to pass into load.
            val typeToken = object : TypeToken<StatConfigFile<FurnaceStatType>>() {}.type

            // Called last, after every default, entry and upgrade above is registered, so load
            // always works on the fully populated config.
            load(configPath, typeToken)
        }
    }

    /**
     * These two properties depend on manager being initialized first, which holds because they are
     * declared after it and object properties initialize in order.
     */
    val statList = manager.copyEntries()
    /**
     * Holds what getUpgradeModifiers returns at initialization time, after load has already run.
     */
    val statMap = manager.getUpgradeModifiers()

}
