package unnamed

import net.minecraft.client.resources.I18n

/**
 * Ключи локализации GUI задач с префиксом `gui.borealisexpansion.tasks.`.
 * [translate] разрешает ключ через [I18n].
 */
object TaskText {
    /** Общий префикс ключей `gui.borealisexpansion.tasks.*`. */
    const val PREFIX = "gui.borealisexpansion.tasks."

    // Заголовок и навигация.
    const val TITLE = PREFIX + "title"
    /**
     * Being const concatenations, these keys are inlined into callers at compile time, so changing
     * PREFIX takes effect only after callers are recompiled.
     */
    const val CLOSE = PREFIX + "close"
    const val BACK = PREFIX + "back"

    // Статусы и назначения задачи.
    const val STATUS_NOT_STARTED = PREFIX + "status.notStarted"
    const val STATUS_IN_PROGRESS = PREFIX + "status.inProgress"
    const val STATUS_DONE = PREFIX + "status.done"
    const val STATUS_REJECTED = PREFIX + "status.rejected"
    const val ASSIGNEE_NONE = PREFIX + "assignee.none"

    // Счётчик задач.
    const val COUNTER = PREFIX + "counter"

    // Уведомление об удалении.
    const val NOTICE_DELETED = PREFIX + "notice.deleted"

    // Причины отказа.
    const val DENIED_ACCESS = PREFIX + "denied.access"
    const val DENIED_NO_REGION = PREFIX + "denied.noRegion"
    const val DENIED_REGION_REMOVED = PREFIX + "denied.regionRemoved"
    const val DENIED_FULL = PREFIX + "denied.full"
    const val DENIED_INVALID = PREFIX + "denied.invalid"

    // Тосты.
    const val TOAST_CREATED = PREFIX + "toast.created"
    /**
     * Extra arguments to translate are passed straight to I18n as format parameters for these
     * keys.
     */
    const val TOAST_STATUS = PREFIX + "toast.status"
    const val TOAST_BY = PREFIX + "toast.by"
    const val TOAST_MOVED = PREFIX + "toast.moved"

    /** Переводит ключ через [I18n] с параметрами форматирования. */
    @JvmStatic
    fun translate(key: String, vararg params: Any): String = I18n.func_135052_a(key, *params)

    /** Переводит состояние жизненного цикла в метку под локаль через I18n. */
    @JvmStatic
    fun translateStatus(status: TaskState): String = translate(
        when (status) {
            // The when has no else branch, so a new TaskState constant will not compile until it
            // is mapped to a key here.
            TaskState.NOT_STARTED -> STATUS_NOT_STARTED
            TaskState.IN_PROGRESS -> STATUS_IN_PROGRESS
            TaskState.DONE -> STATUS_DONE
            TaskState.REJECTED -> STATUS_REJECTED
        },
    )
}
