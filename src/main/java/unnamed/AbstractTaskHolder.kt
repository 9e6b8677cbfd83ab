/*
 * Base task holder that keeps an optional trigger and a list of callbacks. Subclasses set the
 * trigger and call `notifyCallbacks`.
 */
package unnamed

abstract class AbstractTaskHolder: TaskHolder {
    private val callbacks = ArrayList<() -> Unit>(2)

    final override var trigger: TaskTrigger? = null
        private set

    /**
     * Only the trigger is dropped here; callbacks that are already subscribed stay registered.
     */
    final override fun clearTasks() {
        trigger = null
    }

    final override fun subscribe(callback: () -> Unit): AutoCloseable {
        callbacks.add(callback)

        // Closing removes one equal entry. A callback subscribed twice needs two closes to be
        // fully gone.
        return AutoCloseable { callbacks.remove(callback) }
    }

    protected fun setTrigger(trigger: TaskTrigger?) {
        this.trigger = trigger
    }

    protected fun notifyCallbacks() {
        if (callbacks.isEmpty()) return

        // iterate over a copy so a callback may unsubscribe itself
        for (callback in callbacks.toList()) callback.invoke()
    }

    protected companion object {
        const val TIMEOUT_MS = 10000L
    }
}
