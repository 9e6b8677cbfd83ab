/*
 * Collects stat data for one StatHolder: a builder block adds item entries with modifiers,
 * per-upgrade modifier tables and per-stat defaults. Then load replaces the entries with those
 * read from a JSON file named after the factory's pathPrefix. create runs the block before load,
 * so file entries override in-code entries, while upgrades and defaults stay as the block set
 * them. Getters return immutable copies.
 */
package su.selleria.borealisexpansion.system.stat.base.config

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import java.io.FileNotFoundException
import java.lang.reflect.Type
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import unnamed.ExpansionMod
import unnamed.GsonFactory
import unnamed.LevelHolder
import unnamed.StatHolder
import unnamed.StatKey
import unnamed.UpgradeFactory

class StatConfig<Stat: StatKey, Upgrade: LevelHolder>(private val holder: StatHolder<Stat, Upgrade>) {

    /**
     * Item entries in insertion order; load clears and refills this list.
     */
    private val entries = ArrayList<StatLevel<Stat>>()

    private val upgradeTables = HashMap<Upgrade, StatUpgradeTable<Stat>>()

    private val defaults = HashMap<Stat, Int>()

    fun getDefinition() = holder

    fun createStack(nbtName: String, meta: Int = 0): ItemStack {
        @Suppress("DEPRECATION")
        val item = Item.func_111206_d(nbtName) ?: Item.func_150898_a(Blocks.field_150357_h)

        return ItemStack(item, 1, meta)
    }

    @JvmName("withStackCount")
    fun ItemStack.withCount(count: Int): ItemStack = withCount(this, count)

    fun withCount(stack: ItemStack, count: Int): ItemStack {
        // Checked only when JVM assertions are enabled, so otherwise a zero or negative count
        // passes. The stack is changed in place and returned.
        assert(count > 0)

        stack.func_190920_e(count)
        return stack
    }

    fun createModifier(stat: Stat, mod: Int, action: StatModifier.Action = StatModifier.Action.ADD) =
        StatModifier(stat, mod, action)

    fun addEntry(stack: ItemStack, mods: List<StatModifier<Stat>>) {
        // The stored stack has its count forced to 1, and the caller's count goes into StatLevel
        // separately; a stack of 8 becomes count 1 plus 8.
        val copy = stack.func_77946_l().also { it.func_190920_e(1) }
        entries.add(StatLevel(copy, stack.func_190916_E(), mods))
    }

    fun addUpgrade(upgrade: Upgrade, max: Int, mods: List<List<StatModifier<Stat>>>) {
        // One modifier list per tier, so an upgrade whose getLevel() is 3 needs exactly three
        // lists; each upgrade may be registered once.
        if(mods.size != upgrade.getLevel()) {
            throw IllegalStateException("Miss-match between upgrade tiers and provided modifiers")
        }

        if(upgradeTables.containsKey(upgrade)) {
            throw IllegalStateException("Upgrade $upgrade already exists")
        }

        upgradeTables[upgrade] = StatUpgradeTable(max, mods)
    }

    fun setDefaults(vararg mods: Pair<Stat, Int>) {
        // A duplicate stat throws, but pairs before it in the same call stay stored.
        mods.forEach { (stat, mod) ->
            if(defaults.containsKey(stat)) {
                throw IllegalStateException("Default for $stat already exists")
            }

            defaults[stat] = mod
        }
    }

    fun copyEntries(): ImmutableList<StatLevel<Stat>> {
        return ImmutableList.copyOf(entries)
    }

    fun getUpgradeModifiers(): ImmutableMap<Upgrade, StatUpgradeTable<Stat>> {
        // Compares table count with the holder's upgrade count only when assertions are enabled.
        assert(upgradeTables.size == holder.getUpgrades().size)

        return ImmutableMap.copyOf(upgradeTables)
    }

    fun defaultValues(): ImmutableMap<Stat, Int> {
        // Covers every stat of the holder, with 0 where no default was set; defaults for stats
        // outside holder.stats are dropped.
        return ImmutableMap.copyOf(holder.stats.associateWithTo(HashMap()) {
            defaults[it] ?: 0
        })
    }

    fun load(nbtName: String, type: Type) {
        try {
            val file = ExpansionMod.configPath.resolve("$nbtName.json").toFile()
            val json = file.readText()
            val config = GsonFactory.GSON.fromJson<StatConfigFile<Stat>>(json, type)

            entries.clear()
            // A null levels throws here; only FileNotFoundException is caught, and a missing file
            // leaves the builder entries untouched.
            entries.addAll(config.levels!!)
        } catch (ex: FileNotFoundException) {
            ExpansionMod.logger.error("Config for $nbtName not found, deprecated in-code config will be used instead")
        }
    }

    companion object {
        fun <Stat: StatKey, Upgrade : LevelHolder> create(
            holder: UpgradeFactory<Stat, Upgrade>,
            block: StatConfig<Stat, Upgrade>.() -> Unit
        ): StatConfig<Stat, Upgrade> {
            val def = holder.statHolder

            val config = StatConfig(def).apply { block() }
            config.load(holder.pathPrefix, object : TypeToken<StatConfigFile<Stat>>() {}.type)
            return config
        }
    }

}
