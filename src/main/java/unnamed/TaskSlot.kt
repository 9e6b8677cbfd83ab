package unnamed

/**
 * Holds a scheduled task together with its timeout, state flags, cached items and label.
 */
internal class TaskSlot {
    var task: ScheduledTask? = null

    /** 1 second by default (see [DEFAULT_TIMEOUT_MILLIS]). */
    var timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS

    var archived: Boolean = false

    var dirty: Boolean = false

    var items: List<ScheduledTask>? = null

    var label: String? = null

    /** Marks the slot as archived and drops the cached items. */
    fun archive() {
        // Archiving keeps task, label, timeout and dirty as they are; only the cached items are
        // cleared, so they read null afterwards.
        archived = true
        items = null
    }

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 1_000L
    }
}
