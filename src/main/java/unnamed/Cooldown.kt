/*
 * Grants one holder at a time, but a hold older than timeoutMillis counts as abandoned and can be
 * taken over without release.
 */
package unnamed

internal class Cooldown(
    private val timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS,
) {
    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 15_000L
    }

    private var busy = false
    private var lastAcquired = 0L

    fun tryAcquire(now: Long): Boolean {
        // Example: acquired at 1000 with the 15000 default, calls fail until 16000, then succeed.
        if (busy && now - lastAcquired < timeoutMillis) return false
        busy = true
        lastAcquired = now
        return true
    }

    fun release() {
        busy = false
    }
}
