package unnamed

object CooldownPolicy {

    const val COOLDOWN_MS = 5_000L // 5 seconds

    /**
     * Whether neither [lastUse] nor [firstUse] is still within the cooldown at [now].
     * [firstUse] only counts when it is later than [lastUse] (or [lastUse] is missing).
     */
    fun isOffCooldown(now: Long, lastUse: Long?, firstUse: Long?): Boolean {
        val onCooldownLast = lastUse != null && now - lastUse < COOLDOWN_MS
        // firstUse only counts when it is later than lastUse. With lastUse 1000, firstUse 3000 and
        // now 7000, the last use is 6000 ms old but the first is 4000 ms old, so this is still on
        // cooldown.
        val onCooldownFirst = firstUse != null && (lastUse == null || firstUse > lastUse) && now - firstUse < COOLDOWN_MS
        return !onCooldownLast && !onCooldownFirst
    }

    /** True only when not [forced] and a recorded [lastUse] is at least the cooldown in the past. */
    fun isExpired(now: Long, lastUse: Long?, forced: Boolean) =
        !forced && lastUse != null && now - lastUse >= COOLDOWN_MS
}
