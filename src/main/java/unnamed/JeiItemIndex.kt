/*
 * Reads JEI's item ingredients, dropping blacklisted stacks, and builds a fingerprint of the
 * ingredient registry. Both public calls go through guarded, so Scanner is reached only once JEI
 * is loaded. guarded returns null on any failure and logs only the first one.
 */
package unnamed

import mezz.jei.api.ingredients.IIngredientBlacklist
import mezz.jei.api.ingredients.IIngredientRegistry
import mezz.jei.api.ingredients.VanillaTypes
import net.minecraft.item.ItemStack

object JeiItemIndex {

    private const val MOD_ID = "jei"

    private var warned = false

    fun itemStacks(): List<ItemStack>? = guarded { Scanner.allItems() }

    fun index(): RegistryIndex? = guarded { Scanner.buildIndex() }

    /**
     * Two indexes are equal only when they hold the very same registry object and the same item
     * count. A replaced registry or a changed count therefore shows up as a difference.
     */
    class RegistryIndex(private val registry: Any, private val size: Int) {
        override fun equals(other: Any?): Boolean =
            other is RegistryIndex && other.registry === registry && other.size == size
        override fun hashCode(): Int = System.identityHashCode(registry) * 31 + size
    }

    private inline fun <T> guarded(function: () -> T): T? {
        // Callers get null both when JEI is missing and when reading fails, and cannot tell the
        // two apart.
        if (!ModLoadedCache.isModLoaded(MOD_ID)) return null
        return try {
            function()
        } catch (t: Throwable) {
            // The flag is set before logging, so repeated failures produce a single warning for
            // the life of the object.
            if (!warned) {
                warned = true
                ExpansionMod.logger.warn(
                    "JEI is installed but its ingredient index could not be read; " +
                        "the trading item picker falls back to a registry sweep",
                    t,
                )
            }
            null
        }
    }

    private object Scanner {

        fun allItems(): List<ItemStack>? {
            // A missing registry returns null without throwing, so no warning is logged in that
            // case.
            val registry = BorealisJeiPlugin.getIngredientRegistry() ?: return null
            val blacklist = BorealisJeiPlugin.getIngredientBlacklist2()
            val all = registry.getAllIngredients(VanillaTypes.ITEM)
            val kept = ArrayList<ItemStack>(all.size)
            for (stack in all) {
                // When the plugin supplies no blacklist, every stack is kept.
                if (blacklist != null && isBlacklisted(blacklist, stack)) continue
                kept.add(stack)
            }
            return kept
        }

        fun buildIndex(): RegistryIndex? {
            val registry = BorealisJeiPlugin.getIngredientRegistry() ?: return null
            return RegistryIndex(registry, registry.getAllIngredients(VanillaTypes.ITEM).size)
        }

        private fun isBlacklisted(blacklist: IIngredientBlacklist, stack: ItemStack): Boolean =
            try {
                blacklist.isIngredientBlacklisted(stack)
            } catch (_: RuntimeException) {
                false
            }
    }
}
