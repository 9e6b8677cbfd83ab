/*
 * Callbacks for a full reset, a change or removal at one index, and a changed range.
 */
package unnamed

interface IndexHooks {
    fun onReset()
    fun onIndexChanged(index: Int)
    fun onIndexRemoved(index: Int)
    fun onRangeChanged(start: Int, count: Int, total: Int)
}
