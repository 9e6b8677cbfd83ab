package unnamed

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatsJsonConfig
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceUpgrade

class FurnaceStatsConfigToken : TypeToken<StatsJsonConfig<FurnaceStatType, FurnaceUpgrade>>()
