/*
 * Defines pulverizer recipes that map input stacks to output stacks, and serves them through the
 * listing-view interface. Inputs are either every stack registered under an ore-dictionary name or
 * a single specific stack. rebuild fills a map keyed by ItemStackStrategy, publishes its keys as
 * items, and sets tooltip arguments and compatible modules on the upgrade. Until rebuild runs,
 * items is empty and outputOf finds nothing. Ore lookups happen during rebuild, so their results
 * depend on what is registered at that moment. The paging, count, price and tax members all
 * delegate to FurnaceStats.
 */
package unnamed

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenCustomHashMap
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraftforge.oredict.OreDictionary
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatHolder
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatConfig
import su.selleria.borealisexpansion.system.stat.base.config.StatUpgradeTable
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStats
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade
import su.selleria.borealisexpansion.system.stat.furnace.ItemStackStrategy

object PulverizerMachine : AuctionListingView {
    private val furnaceStats = FurnaceStats
    val statTypes: FurnaceStatHolder = FurnaceStatHolder()
    /**
     * The `!!` makes object initialization throw if the factory returns null.
     */
    val pulverizer: UpgradeFactory<FurnaceStatType, FurnaceUpgrade> =
        UpgradeFactory.create("borealisexpansion", statTypes, "one_pulverizer")!!

    val upgrades: List<ItemStatUpgrade<FurnaceStatType, FurnaceUpgrade>> =
        listOf(pulverizer.createUpgrade(FurnaceUpgrade.OUTPUT_MULTIPLIER) as ItemStatUpgrade<FurnaceStatType, FurnaceUpgrade>)
    /**
     * Keys are compared through ItemStackStrategy, so a different stack instance still finds its
     * recipe when the strategy treats the two stacks as equal.
     */
    private val stackMap: Object2ObjectOpenCustomHashMap<ItemStack, ItemStack> =
        Object2ObjectOpenCustomHashMap<ItemStack, ItemStack>(ItemStackStrategy)
    /**
     * It is empty until rebuild runs, and outside code can read it but not replace it.
     */
    override var items: List<ItemStack> = emptyList()
        private set

    override val pageCount get() = furnaceStats.pageCount
    override val totalCount get() = furnaceStats.totalCount
    override fun lookupCount(index: Int) = furnaceStats.lookupCount(index)
    override fun taxRate(amount: Int) = furnaceStats.taxRate(amount)
    override fun calculateTaxDouble(base: Double, amount: Int) = furnaceStats.calculateTaxDouble(base, amount)
    override fun priceFor(index: Int) = furnaceStats.priceFor(index)
    override fun timestampOf(index: Int) = furnaceStats.timestampOf(index)
    override fun calculateTaxLong(base: Long, amount: Int) = furnaceStats.calculateTaxLong(base, amount)
    /**
     * Inputs with no recipe get the fallback stack rather than null.
     */
    override fun outputOf(input: ItemStack): ItemStack = stackMap[input] ?: ItemStack.field_190927_a

    /**
     * An id that resolves to no item yields the fallback stack instead of failing. Meta comes
     * before count in this method's parameters, while the constructor takes count first and then
     * meta.
     */
    private fun createStack(id: String, meta: Int, count: Int): ItemStack {
        val item = Item.func_111206_d(id)
        return if (item != null) ItemStack(item, count, meta) else ItemStack.field_190927_a
    }

    /**
     * A name with no ore-dictionary entries gives an empty input list and therefore no entries.
     * The fluid-ore metas 0, 5 and 1 all share one output.
     */
    fun recipes(): List<Pair<List<ItemStack>, ItemStack>> = listOf(
        oreStacks("coal") to createStack("minecraft:coal", 0, 16),
        oreStacks("diamond") to createStack("minecraft:diamond", 0, 3),
        oreStacks("emerald") to createStack("minecraft:emerald", 0, 3),
        oreStacks("lapis") to createStack("minecraft:dye", 4, 16),
        oreStacks("redstone") to createStack("minecraft:redstone", 0, 16),
        oreStacks("draconium") to createStack("draconicevolution:draconium_dust", 0, 3),
        listOf(createStack("borealisexpansion:basic/cube/0", 13, 1)) to createStack(
            "borealisexpansion:dust",
            14,
            1
        ),
        listOf(createStack("borealisexpansion:basic/cube/0", 15, 1)) to createStack(
            "borealisexpansion:material",
            2021,
            1
        ),
        listOf(createStack("extrautils2:compressedcobblestone", 7, 1)) to createStack(
            "draconicevolution:chaos_shard",
            1,
            4
        ),
        listOf(createStack("thermalfoundation:ore_fluid", 2, 1)) to createStack("thermalfoundation:material", 893, 2),
        listOf(createStack("thermalfoundation:ore_fluid", 3, 1)) to createStack("thermalfoundation:material", 894, 2),
        listOf(createStack("thermalfoundation:ore_fluid", 4, 1)) to createStack("thermalfoundation:material", 895, 2),
        listOf(createStack("thermalfoundation:ore_fluid", 0, 1)) to createStack("thermalfoundation:material", 892, 2),
        listOf(createStack("thermalfoundation:ore_fluid", 5, 1)) to createStack("thermalfoundation:material", 892, 2),
        listOf(createStack("thermalfoundation:ore_fluid", 1, 1)) to createStack("thermalfoundation:material", 892, 2),
    )

    // Rebuilds the input lookup and refreshes the upgrade tooltip arguments from the stat config tables.
    fun rebuild() {
        // Clearing first stops inputs from an earlier rebuild from lingering, so rebuild can run
        // repeatedly.
        stackMap.clear()
        // Each input becomes its own key. If two inputs are equal under the strategy, the later
        // recipe in the list wins.
        for ((inputs, result) in recipes()) for (input in inputs) stackMap[input] = result
        // The keys are copied into a new list, so items stays a snapshot when a later rebuild
        // clears the map.
        items = ArrayList(stackMap.keys)

        val names = arrayOf("tile.borealisexpansion.one_pulverizer.name")
        for (upgrade in upgrades) {
            // The config must hold a table for this upgrade; if it does not, this line throws.
            val table = FurnaceStatConfig.statMap[upgrade.upgrade]!! as StatUpgradeTable<FurnaceStatType>
            // Each tier yields the first ADD value (or 0) paired with tierOffset. A tier with an
            // ADD of 2 gives [2, offset], one with no ADD gives [0, offset], and a null tier
            // throws.
            val args = table.tierModifiers
                .map { tier -> arrayOf(tier!!.firstOrNull { it.action == StatModifier.Action.ADD }?.value ?: 0, table.tierOffset) }
                .toTypedArray()
            upgrade.setTooltipArgs(args)
            upgrade.setCompatibleModules(names)
        }
    }

    /**
     * "coal" becomes "oreCoal". A name missing from the ore dictionary returns an empty list
     * without calling getOres.
     */
    private fun oreStacks(name: String): List<ItemStack> {
        val ore = "ore${name.capitalize()}"
        return if (OreDictionary.doesOreNameExist(ore)) OreDictionary.getOres(ore) else emptyList()
    }
}
