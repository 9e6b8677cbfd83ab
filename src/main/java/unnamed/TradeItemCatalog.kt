package unnamed

import net.minecraft.client.Minecraft
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.network.FMLNetworkEvent
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import java.util.IdentityHashMap

/**
 * Client-side cache of the items offered by the trading item picker. Built from the JEI ingredient
 * index when it is available, otherwise from a creative-search sweep of the item registry.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "borealisexpansion", value = [Side.CLIENT])
internal object TradeItemCatalog {

    private var cachedCatalog: ItemList? = null

    /** Cached result of [nonNbtCatalog]. Cleared together with [cachedCatalog]. */
    private var lastCatalog: ItemList? = null
    private var cachedSignature: SourceSignature? = null
    private var cachedAtNanos = 0L

    /**
     * Entries of the last build from the JEI index, keyed by their source stack, so a rebuild with an
     * unchanged language reuses them instead of copying and lowercasing again. Replaced by a fresh map
     * on every build and cleared on disconnect.
     */
    private var entryCache = IdentityHashMap<ItemStack, ItemSearchKey>()

    private var cachedLanguage: String? = null

    /** Full catalog, built on first use and cached. */
    fun getCatalog(): ItemList = cachedCatalog ?: buildCatalog().also { cachedCatalog = it }

    /** Catalog of only the items without NBT, cached until the next invalidation. */
    fun nonNbtCatalog(): ItemList {
        // Derived from the full catalog; clearCache drops both together, so they never come from
        // different builds.
        lastCatalog?.let { return it }
        val filtered = getCatalog().items.filterTo(ArrayList()) { !it.stack.func_77942_o() }
        return ItemList(filtered).also { lastCatalog = it }
    }

    /**
     * Drops the cached catalogs if the JEI state or the language changed since the last build, or if
     * the last build had a JEI state and is at least [CACHE_TTL_MILLIS] old.
     */
    fun invalidateIfStale() {
        // With nothing built there is no signature to compare, so nothing is dropped.
        if (cachedCatalog == null) return
        // The TTL applies only to builds from the JEI index; a registry-sweep build stays until
        // the signature changes. 30 000 ms is 30 000 000 000 ns.
        val changed = currentSignature() != cachedSignature ||
            (cachedSignature?.jei != null && System.nanoTime() - cachedAtNanos >= CACHE_TTL_MILLIS * 1_000_000L)
        if (changed) clearCache()
    }

    /** Drops all caches, including the entries kept across rebuilds. */
    fun reset() {
        clearCache()
        // clearCache leaves these alone, so a plain invalidation still lets the next build reuse
        // entries.
        entryCache = IdentityHashMap()
        cachedLanguage = null
    }

    /** Clears the caches when the client leaves a server. */
    @SubscribeEvent
    @JvmStatic
    fun onClientDisconnect(event: FMLNetworkEvent.ClientDisconnectionFromServerEvent) {
        reset()
    }

    private data class SourceSignature(val jei: JeiItemIndex.RegistryIndex?, val language: String)

    const val CACHE_TTL_MILLIS = 30_000L

    private fun clearCache() {
        cachedCatalog = null
        lastCatalog = null
        cachedSignature = null
    }

    private fun currentSignature() =
        SourceSignature(JeiItemIndex.index(), Minecraft.func_71410_x().field_71474_y.field_74363_ab)

    private fun buildCatalog(): ItemList {
        val startNanos = System.nanoTime()
        val signature = currentSignature()
        val jeiItems = JeiItemIndex.itemStacks()
        val indexed = (jeiItems ?: collectCreativeItems())
            .filterTo(ArrayList()) { !it.func_190926_b() }
        // Keys and NBT flags are computed once per stack, at the same positions as in indexed.
        val keyOf = LongArray(indexed.size) { ItemSearchKey.computeKey(indexed[it]) }
        val hasNbt = BooleanArray(indexed.size) { indexed[it].func_77942_o() }
        val uniqueIndices = KeyIndexes.uniqueLastIndices(keyOf, hasNbt)
        val usedJeiIndex = jeiItems != null
        // Entries are reused only from a JEI-index build with the same language.
        val prevCache = if (usedJeiIndex && cachedLanguage == signature.language) entryCache else null
        // Only builds from the JEI index keep their entries for the next rebuild.
        val nextCache = IdentityHashMap<ItemStack, ItemSearchKey>(if (usedJeiIndex) uniqueIndices.size else 0)
        var recycled = 0
        val items = uniqueIndices.map { i ->
            val source = indexed[i]
            val cached = prevCache?.get(source)
            val entry = if (cached != null) {
                recycled++
                cached
            } else {
                // Copy so the entry does not share the source stack.
                val copy = source.func_77946_l().also { it.func_190920_e(1) }
                // lowercase() uses the invariant locale, so the search text does not depend on the
                // JVM default locale.
                ItemSearchKey(copy, source.func_82833_r().lowercase(), keyOf[i])
            }
            // Keyed by the source stack so the next rebuild can find the entry again.
            if (usedJeiIndex) nextCache[source] = entry
            entry
        }
        // State is committed only after every entry is built, so a throw midway leaves the
        // previous caches in place.
        entryCache = nextCache
        cachedLanguage = signature.language
        cachedSignature = signature
        // Taken after the build, so the TTL counts from when the build finished.
        cachedAtNanos = System.nanoTime()
        ExpansionMod.logger.debug(
            "Trading item picker catalog: {} entries ({} reused) from {} in {} ms",
            items.size,
            recycled,
            if (usedJeiIndex) "the JEI ingredient index" else "a creative-search registry sweep",
            (cachedAtNanos - startNanos) / 1_000_000,
        )
        return ItemList(items)
    }

    /**
     * Fallback item source when there is no JEI ingredient index: every registered item's
     * creative-search sub-items. Items that throw are skipped.
     */
    private fun collectCreativeItems(): MutableList<ItemStack> {
        // Initial capacity only; the list grows past 4096 as needed.
        val out = ArrayList<ItemStack>(4096)
        val subItems = NonNullList.func_191196_a<ItemStack>()
        for (item in Item.field_150901_e) {
            // subItems is reused for every item, so it must be emptied before each fill.
            subItems.clear()
            try {
                item.func_150895_a(CreativeTabs.field_78027_g, subItems)
            } catch (ignored: Throwable) {
                // An item that throws may have partly filled subItems; skipping it keeps those
                // stacks out.
                continue
            }
            out.addAll(subItems)
        }
        return out
    }
}
