/*
 * Builds the bank's stat configuration once, when this object is first used. It gives each bank
 * stat a base value, attaches a list of tiered modifiers to four upgrade types, and then loads the
 * config file found under the upgrade set's path prefix. BankStats supplies the stat holder and
 * the prefix, and reads modifierMap back to build tooltips.
 */
package su.selleria.borealisexpansion.system.stat.bank

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatConfig
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier
import su.selleria.borealisexpansion.system.stat.base.config.StatConfigFile

object BankStatConfig {
    /**
     * Everything in apply runs before config is assigned, so the defaults and upgrades are
     * registered before load is called at the end of the block.
     */
    val config = StatConfig<BankStatType, BankUpgradeType>(BankStats.bankUpgradeSet.statHolder).apply {
        setDefaults(
            BankStatType.TIME to 300,
            BankStatType.T1_COIN_CHANCE to 100,
            BankStatType.T2_COIN_CHANCE to 0,
            BankStatType.T3_COIN_CHANCE to 0,
            BankStatType.MULTI_CHANCE to 0,
            BankStatType.AUTO_OUT to 0,
            BankStatType.SLOT_SIZE to 8
        )

        // region<==> Speed upgrades <==>

        addUpgrade(
            BankUpgradeType.SPEED, 5, listOf(
                listOf(this.createModifier(BankStatType.TIME, -5)),
                listOf(this.createModifier(BankStatType.TIME, -10)),
                listOf(this.createModifier(BankStatType.TIME, -20)),
                listOf(this.createModifier(BankStatType.TIME, -30)),
                listOf(this.createModifier(BankStatType.TIME, -40)),
            )
        )

        // endregion

        // region<==> Coin upgrades <==>

        fun coinUpgrade(entry2: Int, entry3: Int): List<StatModifier<BankStatType>> = listOf(
            this.createModifier(BankStatType.T2_COIN_CHANCE, entry2),
            this.createModifier(BankStatType.T3_COIN_CHANCE, entry3)
        )

        // Each COIN_UP tier changes two stats at once: the second tier, for example, gives 10 to
        // T2_COIN_CHANCE and 5 to T3_COIN_CHANCE.
        addUpgrade(
            BankUpgradeType.COIN_UP, 3, listOf(
                coinUpgrade(5, 0),
                coinUpgrade(10, 5),
                coinUpgrade(15, 10),
                coinUpgrade(20, 15),
                coinUpgrade(30, 20)
            )
        )

        // endregion

        // region<==> Multi upgrade <==>

        addUpgrade(
            BankUpgradeType.MORE_COIN, 4, listOf(
                listOf(this.createModifier(BankStatType.MULTI_CHANCE, 5)),
                listOf(this.createModifier(BankStatType.MULTI_CHANCE, 10)),
                listOf(this.createModifier(BankStatType.MULTI_CHANCE, 15)),
                listOf(this.createModifier(BankStatType.MULTI_CHANCE, 20)),
                listOf(this.createModifier(BankStatType.MULTI_CHANCE, 25)),
            )
        )

        // endregion

        // region<==> Auto-out upgrade <==>

        addUpgrade(
            BankUpgradeType.AUTO_OUT, 1, listOf(
                listOf(this.createModifier(BankStatType.AUTO_OUT, 1)),
            )
        )

        // endregion

        load(BankStats.bankUpgradeSet.pathPrefix, object : TypeToken<StatConfigFile<BankStatType>>() {}.type)
    }

    /**
     * These are initialised after config in declaration order, so they read the configuration as
     * it stands after load.
     */
    val configs = config.copyEntries()
    /**
     * BankStats.applyUpgradeValues looks this map up with each upgrade's type; a type with no
     * entry makes its !! throw.
     */
    val modifierMap = config.getUpgradeModifiers()
}
