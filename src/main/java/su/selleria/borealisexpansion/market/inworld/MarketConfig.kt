package su.selleria.borealisexpansion.market.inworld

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/** The market settings, read from `config/borealisexpansion/market.json`; absent keys keep their defaults. */
object MarketConfig {
    @JvmField
    val DEFAULT_CHIP_FLAG_TOGGLES: List<String> = listOf("mirrored", "sealed")

    private val json: JsonObject by lazy {
        val file = File("config/borealisexpansion/market.json")
        if (!file.isFile) JsonObject()
        else try {
            file.reader(Charsets.UTF_8).use { JsonParser().parse(it).asJsonObject }
        } catch (_: Exception) {
            JsonObject()
        }
    }

    private fun string(key: String, default: String): String =
        json.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: default

    private fun long(key: String, default: Long): Long =
        json.get(key)?.takeIf { it.isJsonPrimitive }?.asLong ?: default

    val moneyMode: String get() = string("moneyMode", "FREE")
    val escrowSaveThrottleMs: Long get() = long("escrowSaveThrottleMs", 15_000)
    val moneyApiBaseUrl: String get() = string("moneyApiBaseUrl", "")
    val moneyApiToken: String get() = string("moneyApiToken", "")
    val moneyApiServerName: String get() = string("moneyApiServerName", "")
    val moneyApiKind: String get() = string("moneyApiKind", "COINS")
    val moneyApiSpendPath: String get() = string("moneyApiSpendPath", "player/{uuid}/consume")
    val moneyApiCreditPath: String get() = string("moneyApiCreditPath", "player/{uuid}/rewards")
    val moneyApiQuestId: String get() = string("moneyApiQuestId", "")
    val moneyApiAuthPrefix: String get() = string("moneyApiAuthPrefix", "")
    val moneyApiConnectTimeoutMs: Int get() = long("moneyApiConnectTimeoutMs", 10_000).toInt()
    val moneyApiReadTimeoutMs: Int get() = long("moneyApiReadTimeoutMs", 30_000).toInt()
}
