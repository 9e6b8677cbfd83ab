/*
 * Registers the star-tier wither farm upgrade and reads its level back from item stacks. The
 * factory and upgrade are created when the object first loads. configureUpgrade then sets the
 * tooltip arguments from the level thresholds and sets the compatible module key.
 */
package unnamed

import net.minecraft.item.ItemStack
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade

object WitherFarmUpgrades {
    val expansionTypes = ExpansionTypes()

    /**
     * The !! throws during object initialisation if the factory cannot be created.
     */
    val factory =
        UpgradeFactory.create("borealisexpansion", expansionTypes, "wither_farm")!!

    val upgrade =
        factory.createUpgrade(StarTier.STAR) as ItemStatUpgrade<WitherFarmType, StarTier>

    private val levelThresholds = intArrayOf(5, 15, 25, 35, 50)

    fun configureUpgrade() {
        // Each threshold becomes its own one-element argument array, one per level.
        upgrade.setTooltipArgs(levelThresholds.map { arrayOf<Any>(it) }.toTypedArray())
        upgrade.setCompatibleModules(arrayOf("tile.borealisexpansion.witherSpawner.name"))
    }

    fun isWitherSpawner(stack: ItemStack): Boolean {
        if (stack.func_190926_b()) return false
        val tier = ItemStatUpgrade.getUpgrade<StarTier, WitherFarmType>(stack, expansionTypes)
        return tier == StarTier.STAR
    }

    fun levelOf(stack: ItemStack): Int {
        if (!isWitherSpawner(stack)) return 0
        // The item's damage value indexes the thresholds: damage 2 gives 25, and damage outside
        // 0..4 gives 0.
        val idx = stack.func_77952_i()

        return levelThresholds.getOrElse(idx) { 0 }
    }
}
