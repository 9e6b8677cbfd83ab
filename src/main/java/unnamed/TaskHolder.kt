/*
 * Declares what a task holder exposes: its tasks, market listing data, summaries, counters and
 * state flags. It also declares the calls that change or reset tasks and the calls that announce
 * events. subscribe registers a callback and returns an AutoCloseable for the caller to close.
 */
package unnamed

import net.minecraft.item.ItemStack

interface TaskHolder {
    val isEnabled: Boolean
    val tasks: List<ChipListing>
    val isRunning: Boolean
    val listing: MarketListing
    val marketEntries: List<MarketEntry>
    val summaries: List<ListingSummary>
    val completedCount: Long
    val cooldown: Long
    val isLocked: Boolean
    val isSuspended: Boolean
    val progress: MarketOperation?
    val trigger: TaskTrigger?
    val record: TaskRecord?
    val displayName: String?

    fun clearTasks()
    fun addTask(item: ChipListing)
    fun onTaskChanged(filter: ChipFilterState)

    /**
     * Kotlin callers may omit stacked, which defaults to false.
     */
    fun updateTask(index: Int, stack: ItemStack, count: Long, stacked: Boolean = false)

    fun setDeadline(deadline: Long)
    fun resetTasks()
    fun collect()
    fun notifyCreated()

    val statusInfo: StatusInfo
    fun announceBy()
    fun announceMoved()
    fun subscribe(callback: () -> Unit): AutoCloseable

    object RewardLabels {
        /**
         * Значение [TaskRecord.RecordEntry.entry], когда запись держателя —
         * [TaskRecord.RecordEntry], иначе `null`.
         */
        @JvmStatic
        fun getRewardLabel(holder: TaskHolder): String? {
            val record = holder.record
            // The safe cast yields null for a null record or any other record kind instead of
            // throwing.
            val recordEntry = record as? TaskRecord.RecordEntry
            return recordEntry?.entry
        }
    }
}
