/*
 * Feeds furnace upgrade data to AuctionListingView: two precomputed per-level threshold tables, a
 * recursive count and an ore-to-output recipe map. The calculate methods walk a table from level 1
 * upward to find the highest level a budget reaches. refresh must run before outputOf and items
 * give results. It rebuilds the recipe map and pushes tooltip arguments and module limits into
 * each upgrade created at initialisation.
 */
package su.selleria.borealisexpansion.system.stat.furnace

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenCustomHashMap

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.oredict.OreDictionary

import su.selleria.borealisexpansion.system.stat.base.config.StatModifier
import su.selleria.borealisexpansion.system.stat.base.config.StatUpgradeTable
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgradeBase

import unnamed.AuctionListingView
import unnamed.UpgradeFactory

object FurnaceStats : AuctionListingView {

    /**
     * Because index 0 is free, taxRate(n) is the threshold for level n: taxRate(1) is 1000,
     * taxRate(2) is 5000 and taxRate(7) is 15,625,000, and each later level multiplies by 1.75.
     */
    override fun taxRate(i: Int): Double = taxRates[i]

    /**
     * Sums k / 10 + 1 for k = 1..i by recursing to the end of the previous decade: lookupCount(15)
     * = lookupCount(9) + 6 * 2 = 21.
     */
    override fun lookupCount(i: Int): Int =
        i.rem(10).let { if (i < 10) i else lookupCount(i - it - 1) + (it + 1) * (i / 10 + 1) }

    override fun timestampOf(i: Int): Long = timestamps[i]

    override fun priceFor(i: Int): Int = i * 2

    override val pageCount: Int get() = levelCount

    override val totalCount: Int get() = levelCount

    override val items: List<ItemStack> get() = inputItems

    /**
     * Unmapped inputs get the fallback stack, and so does every input before refresh has run.
     */
    override fun outputOf(input: ItemStack): ItemStack = outputByInput[input] ?: ItemStack.field_190927_a

    /**
     * Capping at amount and levelCount keeps level + 1 within the table. With base 6000, the walk
     * stops at 2 because taxRate(3) is 25,000.
     */
    override fun calculateTaxDouble(base: Double, amount: Int): Int {
        var level = 0
        while (level < min(amount, levelCount) && taxRate(level + 1) <= base) level++
        return level
    }

    /**
     * With base 1000, the walk passes 250 and 750 but not 1750, so it gives 2.
     */
    override fun calculateTaxLong(base: Long, amount: Int): Int {
        var level = 0
        while (level < min(amount, levelCount) && timestampOf(level + 1) <= base) level++
        return level
    }

    const val levelCount = 42

    const val maxSuperLevel = levelCount

    val provider = FurnaceStatHolder()
    /**
     * If the factory returns null, the !! makes object initialisation throw.
     */
    val statRegistry: UpgradeFactory<FurnaceStatType, FurnaceUpgrade> =
        UpgradeFactory.create("borealisexpansion", provider, "one_furnace")!!

    val baseUpgrade: ItemStatUpgradeBase<FurnaceStatType, FurnaceUpgrade> = statRegistry.createBase()
    val upgrades: List<ItemStatUpgrade<FurnaceStatType, FurnaceUpgrade>> = FurnaceUpgrade.values().map { statRegistry.createUpgrade(it) }

    // Entry 0 is free; entry n holds the value for level n - 1.
    private val taxRates = (-1 until levelCount).map {
        if (it < 0) 0.0 else 1000 * 5.0.pow(min(it, 6)) * 1.75.pow(max(0, it - 6))
    }.toDoubleArray()

    /**
     * Entry n is (2^n - 1) * 250, giving 0, 250, 750 and 1750 at the start; the top entry, about
     * 1.1e15, still fits a Long.
     */
    private val timestamps = (0..levelCount).map { (2.0.pow(it) - 1) * 250 }.map { it.toLong() }.toLongArray()

    /**
     * A null item lookup yields the fallback stack, so the recipe still has an output.
     */
    private fun createItemStack(s: String, meta: Int, count: Int): ItemStack {
        val item = Item.func_111206_d(s)
        return item?.let { ItemStack(it, count, meta) } ?: ItemStack.field_190927_a
    }

    /**
     * Material "iron" becomes "oreIron". An unknown name gives an empty list, so that recipe adds
     * no inputs.
     */
    private fun getOreStacks(s: String): List<ItemStack> = with("ore" + s.capitalize()) {
        if (OreDictionary.doesOreNameExist(this)) OreDictionary.getOres(this) else emptyList()
    }

    /**
     * The last entry lists its input directly instead of using the ore dictionary.
     */
    fun recipes(): List<Pair<List<ItemStack>, ItemStack>> = listOf(
        getOreStacks("iron") to createItemStack("minecraft:iron_ingot", 0, 1),
        getOreStacks("gold") to createItemStack("minecraft:gold_ingot", 0, 1),
        getOreStacks("diamond") to createItemStack("minecraft:diamond", 0, 1),
        getOreStacks("emerald") to createItemStack("minecraft:emerald", 0, 1),
        getOreStacks("lapis") to createItemStack("minecraft:dye", 4, 6),
        getOreStacks("redstone") to createItemStack("minecraft:redstone", 0, 4),
        getOreStacks("quartz") to createItemStack("minecraft:quartz", 0, 1),

        getOreStacks("tin") to createItemStack("thermalfoundation:material", 128 + 0 + 1, 1),
        getOreStacks("copper") to createItemStack("thermalfoundation:material", 128 + 0, 1),
        getOreStacks("silver") to createItemStack("thermalfoundation:material", 128 + 2, 1),
        getOreStacks("lead") to createItemStack("thermalfoundation:material", 128 + 3, 1),
        getOreStacks("aluminum") to createItemStack("thermalfoundation:material", 128 + 4, 1),
        getOreStacks("nickel") to createItemStack("thermalfoundation:material", 128 + 5, 1),
        getOreStacks("platinum") to createItemStack("thermalfoundation:material", 128 + 6, 1),
        getOreStacks("mithril") to createItemStack("thermalfoundation:material", 128 + 8, 1),

        getOreStacks("ardite") to createItemStack("tconstruct:ingots", 1, 1),
        getOreStacks("cobalt") to createItemStack("tconstruct:ingots", 0, 1),

        getOreStacks("apatite") to createItemStack("forestry:apatite", 0, 3),

        getOreStacks("draconium") to createItemStack("draconicevolution:draconium_dust", 0, 1),

        listOf(createItemStack("borealisexpansion:basic/cube/0", 3, 1)) to createItemStack("borealisexpansion:base", 0, 1),
    )

    fun refresh() {
        // Clearing first drops stale outputs. For a duplicate key, a later recipe overwrites an
        // earlier one.
        outputByInput.clear()
        recipes().forEach { (inputs, output) -> inputs.forEach { outputByInput[it] = output } }
        inputItems = ArrayList(outputByInput.keys)

        val allModules = arrayOf("tile.borealisexpansion.one_furnace.name", "tile.borealisexpansion.one_pulverizer.name")
        val furnaceOnly = arrayOf("tile.borealisexpansion.one_furnace.name")

        for (upgrade in upgrades) {
            val table = FurnaceStatConfig.statMap[upgrade.upgrade]!! as StatUpgradeTable<FurnaceStatType>

            // Each tier gives one pair: the first ADD modifier's value, or 0 if there is none,
            // plus the tier offset.
            val tooltipArgs = table.tierModifiers.map {
                val value = it.firstOrNull { it.action == StatModifier.Action.ADD }?.value ?: 0
                arrayOf(value, table.tierOffset)
            }
            upgrade.setTooltipArgs(tooltipArgs.toTypedArray())

            // The two output multiplier upgrades get only the furnace key, and all others get both
            // keys.
            upgrade.setCompatibleModules(when (upgrade.upgrade) {
                FurnaceUpgrade.SUPER_OUTPUT_MULTIPLIER, FurnaceUpgrade.OUTPUT_MULTIPLIER -> furnaceOnly
                else -> allModules
            })
        }

    }

    private var inputItems: List<ItemStack> = emptyList()

    /**
     * Keys are compared through ItemStackStrategy, not ItemStack's equals and hashCode.
     */
    private val outputByInput = Object2ObjectOpenCustomHashMap<ItemStack, ItemStack>(ItemStackStrategy)

}
