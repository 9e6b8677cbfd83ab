/*
 * Creates the bank's upgrade set, with one upgrade per BankUpgradeType, and turns the modifier
 * tiers from BankStatConfig into tooltip arguments for each upgrade.
 */
package su.selleria.borealisexpansion.system.stat.bank

import su.selleria.borealisexpansion.system.stat.base.config.StatModifier
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgradeBase
import unnamed.UpgradeFactory

object BankStats {
    val bankConfig = BankStatHolder()
    /**
     * The !! fails object initialisation with a NullPointerException if the factory returns null.
     */
    val bankUpgradeSet = UpgradeFactory.create<BankStatType, BankUpgradeType>(
        "borealisexpansion",
        bankConfig,
        "one_bank"
    )!!
    val bankUpgrade: ItemStatUpgradeBase<BankStatType, BankUpgradeType> = bankUpgradeSet.createBase()
    val upgrades: List<ItemStatUpgrade<BankStatType, BankUpgradeType>> =
        BankUpgradeType.values().map { bankUpgradeSet.createUpgrade(it) }

    fun applyUpgradeValues() {
        for (upgrade in upgrades) {
            // For each tier this keeps only the ADD values, uses [0] when there are none, and puts
            // tierOffset first: with an offset of 3, ADD values 10 and 5 become [3, 10, 5].
            val modifiers = BankStatConfig.modifierMap[upgrade.upgrade]!!.let { modifier ->
                modifier.tierModifiers.map { it.filter { s -> s.action == StatModifier.Action.ADD }.map { it.value } }
                    .map { (if (it.isNotEmpty()) it else listOf(0)) }
                    .map { listOf(modifier.tierOffset, *it.toTypedArray()).toTypedArray() }
            }

            upgrade.setTooltipArgs(modifiers.toTypedArray())
        }
    }
}
