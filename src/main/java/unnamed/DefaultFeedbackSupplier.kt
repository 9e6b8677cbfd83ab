/*
 * File-private supplier that returns FeedbackSink.Default on every call.
 */
package unnamed

private object DefaultFeedbackSupplier : () -> FeedbackSink
{
    val sink: FeedbackSink
        get() = FeedbackSink.Default

    override fun invoke(): FeedbackSink =
        sink
}
