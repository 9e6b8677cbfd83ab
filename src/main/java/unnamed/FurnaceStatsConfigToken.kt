/*
 * Gives Gson the full generic type StatConfigFile<FurnaceStatType>, which a plain class reference
 * would lose.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatConfigFile
import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType

class FurnaceStatsConfigToken : TypeToken<StatConfigFile<FurnaceStatType>>()
