package unnamed

/**
 * Base for hosts that hold an optional primary and secondary handler, plus callbacks
 * that subclasses run through [runDisposers].
 */
abstract class HandlerHost() : HandlerOwner {
  protected var primaryHandler: TradeOutcome? = null
  final override fun primary(): TradeOutcome? = primaryHandler
  final override fun clearPrimary() { primaryHandler = null }

  protected var secondaryHandler: SecondaryHandler? = null
  final override fun secondary(): SecondaryHandler? = secondaryHandler
  final override fun clearSecondary() { secondaryHandler = null }


  /**
   * Registers a callback that [runDisposers] invokes; closing the returned handle
   * unregisters it.
   */
  final override fun addDisposer(body: () -> Unit): AutoCloseable {
    disposers += body
    // Removes the first entry equal to this same lambda, so a body registered twice needs two
    // closes.
    return AutoCloseable { disposers.remove(body) }
  }

  // Iterates a copy so callbacks may unregister themselves while running.
  protected fun runDisposers() {
    if (disposers.isEmpty()) return
    val snapshot = disposers.toList()
    // Disposers stay registered after running, so a second call runs them again.
    snapshot.forEach { it() }
  }

  private val disposers = ArrayList<() -> Unit>(2)


  protected companion object {
    const val LIMIT = 100
  }


}
