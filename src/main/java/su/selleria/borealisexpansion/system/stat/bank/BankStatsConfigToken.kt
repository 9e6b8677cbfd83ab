/*
 * A Gson type token that captures StatConfigFile<BankStatType> for deserialisation.
 */
package su.selleria.borealisexpansion.system.stat.bank

import com.google.gson.reflect.TypeToken
import su.selleria.borealisexpansion.system.stat.base.config.StatConfigFile

class BankStatsConfigToken : TypeToken<StatConfigFile<BankStatType>>()
