package su.selleria.borealisexpansion.market.money

import com.google.gson.JsonParser
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.UUID
import unnamed.Ambiguous
import unnamed.Declined
import unnamed.MarketRejection
import unnamed.MarketUtil
import unnamed.Ok

/** Moves borealics through the legacy web API (form POSTs to `{baseUrl}/{path}`). */
class WebMoneyGateway(private val logger: (Level, String, Throwable?) -> Unit) {

    enum class Level { INFO, WARN, ERROR }

    class Settings(
        val baseUrl: String,
        val token: String,
        val serverName: String,
        val kind: String,
        val spendPath: String,
        val creditPath: String,
        val questId: String,
        val authPrefix: String,
        val connectTimeoutMs: Int,
        val readTimeoutMs: Int,
    )

    fun log(level: Level, msg: String, cause: Throwable?) = logger(level, msg, cause)

    /**
     * Sends [amount] for [uuid] to [path]. Ok when the API accepts (with the balance it reports), Declined when it
     * refuses or cannot be reached before anything was sent, Ambiguous when the request may have been applied.
     */
    fun exchange(settings: Settings, path: String, uuid: UUID, amount: Long, ref: IntentRef, label: String): MoneyResult {
        val intent = MarketUtil.describeIntent(ref)
        if (settings.baseUrl.isBlank() || path.isBlank()) {
            log(Level.WARN, "Market money intent $intent ($label): the money API address is not set; refused.", null)
            return Declined(MarketRejection.MARKET_UNAVAILABLE)
        }
        val form = listOf(
            "token" to settings.token,
            "server" to settings.serverName,
            "kind" to settings.kind,
            "amount" to amount.toString(),
            "quest" to settings.questId.ifBlank { intent },
        ).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val connection = try {
            (URL(MarketUtil.buildUrl(settings.baseUrl, path, uuid)).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = settings.connectTimeoutMs
                readTimeout = settings.readTimeoutMs
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                if (settings.authPrefix.isNotBlank())
                    setRequestProperty("X-Borealis-Auth", settings.authPrefix + MarketUtil.sha1Hex(intent, settings.token))
                connect()
            }
        } catch (e: IOException) {
            log(Level.WARN, "Market money intent $intent ($label): the money API cannot be reached; nothing was sent.", e)
            return Declined(MarketRejection.MARKET_UNAVAILABLE)
        }
        return try {
            connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            when {
                code in 200..299 -> {
                    val json = try { JsonParser().parse(body).takeIf { it.isJsonObject }?.asJsonObject } catch (_: Exception) { null }
                    if (json?.get("success")?.asBoolean == false) {
                        log(Level.INFO, "Market money intent $intent ($label): refused: ${MarketUtil.normalizeText(body)}", null)
                        Declined(MarketRejection.NO_MONEY)
                    } else Ok(json?.get("balance")?.takeIf { it.isJsonPrimitive }?.asLong)
                }
                code in 400..499 -> {
                    log(Level.INFO, "Market money intent $intent ($label): refused with $code: ${MarketUtil.normalizeText(body)}", null)
                    Declined(MarketRejection.NO_MONEY)
                }
                else -> {
                    log(Level.ERROR, "Market money intent $intent ($label): answered $code: ${MarketUtil.normalizeText(body)}", null)
                    Ambiguous
                }
            }
        } catch (e: ConnectException) {
            log(Level.WARN, "Market money intent $intent ($label): the money API cannot be reached; nothing was sent.", e)
            Declined(MarketRejection.MARKET_UNAVAILABLE)
        } catch (e: UnknownHostException) {
            log(Level.WARN, "Market money intent $intent ($label): the money API host is unknown; nothing was sent.", e)
            Declined(MarketRejection.MARKET_UNAVAILABLE)
        } catch (e: IOException) {
            log(Level.ERROR, "Market money intent $intent ($label): no answer; the request may have been applied.", e)
            Ambiguous
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        @JvmField
        val HEX: CharArray = "0123456789abcdef".toCharArray()
    }
}
