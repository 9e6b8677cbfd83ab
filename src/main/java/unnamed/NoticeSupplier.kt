/*
 * Always yields the default notice, whether called directly or as a function.
 */
package unnamed

internal object NoticeSupplier : () -> Notice {
    fun provide(): Notice = Notice.Default
    override fun invoke(): Notice = provide()
}
