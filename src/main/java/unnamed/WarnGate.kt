/*
 * Lets a call through only when intervalMs or more has passed since the last allowed one.
 */
package unnamed

class WarnGate(private val intervalMs: Long) {
    private var lastMs: Long = Long.MIN_VALUE

    fun allow(nowMs: Long): Boolean {
        val last = lastMs
        // Long.MIN_VALUE means no earlier call, so the first call always passes.
        if (last != Long.MIN_VALUE && nowMs - last < intervalMs) {
            return false
        }
        lastMs = nowMs
        return true
    }
}
