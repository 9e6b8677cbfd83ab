package unnamed

class TradeLogRecord(
    val side: TradeSide,
    val listing: ChipListing,
    val beginTime: Long,
    val endTime: Long,
)
