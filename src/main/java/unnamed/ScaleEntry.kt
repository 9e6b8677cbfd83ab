package unnamed

class ScaleEntry(
    val owner: Cursor,
    val endCursor: Cursor,
    val ratio: PayRatio,
    val total: Long,
    val count: Long,
)
