/*
 * Captures the full generic type StatConfigFile<FurnaceStatType> so Gson can deserialize it.
 */
package su.selleria.borealisexpansion.system.stat.furnace

import com.google.gson.reflect.TypeToken

import su.selleria.borealisexpansion.system.stat.base.config.StatConfigFile

class FurnaceStatsConfigToken : TypeToken<StatConfigFile<FurnaceStatType>>() { }
