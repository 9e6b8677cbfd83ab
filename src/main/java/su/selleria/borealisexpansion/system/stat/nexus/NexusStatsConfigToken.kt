/*
 * Subclassing `TypeToken` keeps the generic file type available at runtime for Gson.
 */
package su.selleria.borealisexpansion.system.stat.nexus

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatConfigFile

class NexusStatsConfigToken: TypeToken<StatConfigFile<NexusStatType>>()
