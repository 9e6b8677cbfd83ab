package unnamed

class TaskBoard {

    private val taskList = ArrayList<ShopOffer>()

    var categories: List<String> = emptyList()
        private set

    fun getTasks(): List<ShopOffer> = taskList

    fun getActiveTasks(): List<ShopOffer> = taskList.filter { it.isPendingKind }

    fun getFinishedTasks(): List<ShopOffer> = taskList.filter { !it.isPendingKind }

    fun getTaskCount(): Int = taskList.size

    fun isFull(): Boolean = taskList.size >= MAX_TASKS

    // Tasks are looked up by their owner's UUID.
    fun findTask(uuid: java.util.UUID): ShopOffer? = taskList.firstOrNull { it.ownerUuid == uuid }

    /**
     * Replaces the task list with [tasks], reusing the *same* [ShopOffer] instance for every owner
     * that is already present: its fields are copied from the incoming task, so existing references
     * keep their identity. Tasks missing from [tasks] drop out.
     */
    fun mergeTasks(tasks: List<ShopOffer>, categories: List<String>) {
        val byId = java.util.HashMap<java.util.UUID, ShopOffer>(taskList.size)
        for (previous in taskList) {
            byId[previous.ownerUuid] = previous
        }
        val merged = ArrayList<ShopOffer>(tasks.size)
        for (incoming in tasks) {
            // Incoming order decides the final order. If one existing owner appears twice in
            // tasks, the same instance is added twice and the later copy wins.
            val instance = byId[incoming.ownerUuid]
            if (instance != null) {
                instance.copyFrom(incoming)
                merged.add(instance)
            } else {
                merged.add(incoming)
            }
        }
        taskList.clear()
        taskList.addAll(merged)
        this.categories = categories
    }


    /**
     * Adds [task], or - if its owner already has one - copies it into that existing instance.
     */
    fun putTask(task: ShopOffer) {
        // Only the first task with this owner is updated; any later duplicates stay as they were.
        val existing = findTask(task.ownerUuid)
        if (existing != null) {
            existing.copyFrom(task)
        } else {
            taskList.add(task)
        }
    }

    /**
     * Removes every task with this owner, not just the first, and reports whether any went.
     */
    fun removeTask(uuid: java.util.UUID): Boolean = taskList.removeAll { it.ownerUuid == uuid }

    /**
     * Reorders the tasks so that those owned by [allowedOwners] come first, in that order, followed by
     * the remaining tasks in their current order. Returns `false` when [allowedOwners] is empty or the
     * order did not change.
     */
    fun retainTasks(allowedOwners: List<java.util.UUID>): Boolean {
        if (allowedOwners.isEmpty()) return false
        val merged = ArrayList<ShopOffer>(taskList.size)
        for (uuid in allowedOwners) {
            val existing = findTask(uuid)
            if (existing != null) merged.add(existing)
        }
        for (current in taskList) {
            // Owners already placed are skipped, so unlisted tasks keep their relative order.
            if (merged.none { it.ownerUuid == current.ownerUuid }) merged.add(current)
        }
        // Compared by identity, so the same instances in the same slots means nothing moved.
        // Example: [A, B, C] with allowedOwners [B] becomes [B, A, C] and returns true; with [A]
        // it returns false.
        val unchanged = merged.size == taskList.size &&
            merged.indices.all { merged[it] === taskList[it] }
        if (unchanged) return false
        taskList.clear()
        taskList.addAll(merged)
        return true
    }

    /**
     * Moves the task at [fromIndex] to [toIndex] within the active-task view. Only the slots held by
     * active tasks are rewritten, so finished tasks keep their positions in the full list. Returns
     * `true` when the indices were distinct and valid.
     */
    fun moveTask(fromIndex: Int, toIndex: Int): Boolean {
        val active = getActiveTasks()
        if (fromIndex == toIndex) return false
        if (fromIndex !in active.indices || toIndex !in active.indices) return false
        val reordered = ArrayList(active)
        // toIndex counts positions after the removal, so the moved task ends up exactly at
        // toIndex.
        reordered.add(toIndex, reordered.removeAt(fromIndex))
        // Example: [A1, F, A2, A3] with F finished, moveTask(0, 2) gives actives [A2, A3, A1],
        // written into slots 0, 2, 3 as [A2, F, A3, A1].
        val activeSlots = taskList.indices.filter { taskList[it].isPendingKind }
        for (slot in activeSlots.indices) taskList[activeSlots[slot]] = reordered[slot]
        return true
    }

    companion object SHARED {
        @JvmField
        val INSTANCE = TaskBoard()

        // Task count at which isFull() reports true.
        const val MAX_TASKS = 50
        const val MAX_TITLE_LENGTH = 48
        const val LIST_SPAN = 300
    }
}
