package su.selleria.borealisexpansion.system.stat.nexus

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatsJsonConfig

class NexusStatsConfigToken: TypeToken<StatsJsonConfig<NexusStatType, NexusUpgrade>>()
