package unnamed

enum class TradeSide {
    SELLS,
    BUYS,
}
