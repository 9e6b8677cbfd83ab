package unnamed

sealed class FeedbackSink {
    object Default : FeedbackSink()
}
