package unnamed

sealed class Notice {
    object Default : Notice()
}
