package unnamed

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatsJsonConfig

/** Gson type token for [StatsJsonConfig]. */
class StatsTypeToken : TypeToken<StatsJsonConfig>()
