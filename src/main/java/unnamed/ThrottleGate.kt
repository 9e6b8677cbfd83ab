package unnamed

/**
 * Tracks per-key throttle windows: a fired key cannot be acquired again until
 * it is released and [intervalMs] has elapsed. Keys blocked this way are queued
 * so a later [drainReady] poll can retry them.
 */
class ThrottleGate<K>(
    private val intervalMs: Long,
) {
    private val lastFiredAt = HashMap<K, Long>()
    private val throttled = HashSet<K>()
    /**
     * Insertion order means drainReady returns keys in the order they were first blocked;
     * re-adding a key keeps its place.
     */
    private val pending = LinkedHashSet<K>()

    val hasPending: Boolean get() = pending.isNotEmpty()

    /**
     * @return `true` if [key] may act now; otherwise queues it and returns `false`.
     */
    fun tryAcquire(key: K, nowMillis: Long): Boolean {
        // An unreleased key stays blocked however much time has passed.
        if (key in throttled || !isReady(key, nowMillis)) {
            pending.add(key)
            return false
        }
        markFired(key, nowMillis)
        return true
    }

    fun release(key: K) {
        // Only clears the throttle flag; the interval since the last fire still applies.
        throttled.remove(key)
    }

    fun clearThrottle(key: K) {
        lastFiredAt.remove(key)
        throttled.remove(key)
        pending.remove(key)
    }

    /** Drops tracking for keys no longer present in [keys]. */
    fun retainKeys(keys: Set<K>) {
        lastFiredAt.keys.retainAll(keys)
        throttled.retainAll(keys)
        pending.retainAll(keys)
    }

    /** Returns pending keys that may act now and marks them fired. */
    fun drainReady(nowMillis: Long): List<K> {
        if (pending.isEmpty()) return emptyList()
        // filter builds a separate list, so removing from pending inside onEach never mutates the
        // set being iterated.
        return pending.filter { it !in throttled && isReady(it, nowMillis) }
            .onEach {
                pending.remove(it)
                markFired(it, nowMillis)
            }
    }

    fun clearAll() {
        lastFiredAt.clear()
        throttled.clear()
        pending.clear()
    }

    private fun isReady(key: K, nowMillis: Long): Boolean {
        val last = lastFiredAt[key] ?: return true
        // With intervalMs 500 and a fire at 1000, the key is ready again at 1500 or later.
        return nowMillis - last >= intervalMs
    }

    private fun markFired(key: K, nowMillis: Long) {
        lastFiredAt[key] = nowMillis
        throttled.add(key)
    }
}
