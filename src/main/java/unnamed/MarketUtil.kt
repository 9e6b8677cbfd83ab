package unnamed

import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import su.selleria.borealisexpansion.market.money.IntentRef
import su.selleria.borealisexpansion.market.money.WebMoneyGateway

/**
 * Helpers for [WebMoneyGateway]. */
object MarketUtil {
    /** Render an [IntentRef] for log lines as `op:listingId:intentId`. */
    fun describeIntent(ref: IntentRef): String =
        "${ref.op.name.lowercase()}:${ref.listingId}:${ref.intentId}"

    /** Trim and collapse whitespace. Blank input gives `<empty>`; anything longer
     *  than 200 chars is cut to 200 and ends with an ellipsis. */
    fun normalizeText(value: String): String {
        // Any whitespace run, including newlines and tabs, becomes one space before the blank and
        // length checks.
        val cleaned = value.trim().replace("\\s+".toRegex(), " ")
        if (cleaned.isEmpty()) return "<empty>"
        // The limit applies after collapsing, so the result is at most 201 chars, counting the
        // ellipsis.
        if (cleaned.length <= 200) return cleaned
        return cleaned.take(200) + "…"
    }

    /**
     * Hash of [listingId] followed by [uuid]; see [sha1Hex]. */
    fun hashOf(listingId: String, uuid: String): String = sha1Hex(listingId, uuid)

    /** Hex string of the SHA-1 digest of the UTF-8 bytes of [first] followed by [second]. */
    fun sha1Hex(first: String, second: String): String {
        // The two parts are joined with no separator, so only their concatenation affects the
        // hash.
        val digest = MessageDigest.getInstance("SHA-1").digest((first + second).toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Masking turns signed bytes like -1 into 0..255, giving two hex digits per byte and
            // 40 chars for SHA-1.
            val value = b.toInt() and 0xff
            builder.append(WebMoneyGateway.HEX[value ushr 4]).append(WebMoneyGateway.HEX[value and 0xf])
        }
        return builder.toString()
    }

    /** Fills `{uuid}` in [template] and appends the result to [base], adding a `/`
     *  unless [base] already ends with `/` or `?`.
     *
     * The UUID is substituted as-is, without URL encoding. */
    fun buildUrl(base: String, template: String, uuid: UUID): String {
        // Base `a/b` with template `/u/{uuid}` gives `a/b/u/<uuid>`, and base `a/b?` gives
        // `a/b?u/<uuid>`.
        val path = template.replace("{uuid}", uuid.toString()).removePrefix("/")
        val needsSlash = !base.endsWith("/") && !base.endsWith("?")
        return if (needsSlash) "$base/$path" else base + path
    }

    /** Name of the two pool threads; they are daemons, so they never keep the JVM running. */
    private const val THREAD_NAME = "market-money"

    private fun newDaemonThread(task: Runnable): Thread {
        return Thread(null, task, THREAD_NAME).apply { isDaemon = true }
    }

    private fun createExecutor(): ExecutorService {
        // Both worker threads come from newDaemonThread and share one name.
        return Executors.newFixedThreadPool(2, { newDaemonThread(it) })
    }
}
