package unnamed

class TradeEvent
