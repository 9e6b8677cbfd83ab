package unnamed

import com.google.gson.reflect.TypeToken

/** Gson type token for [StatsConfigHolder]. */
class StatsTypeToken : TypeToken<StatsConfigHolder>()
