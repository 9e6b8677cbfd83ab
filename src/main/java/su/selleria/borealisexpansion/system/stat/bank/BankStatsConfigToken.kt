package su.selleria.borealisexpansion.system.stat.bank

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatsJsonConfig

class BankStatsConfigToken : TypeToken<StatsJsonConfig<BankStatType, BankUpgradeType>>()
