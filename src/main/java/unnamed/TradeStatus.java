package unnamed;

public enum TradeStatus {
    ACCEPTED,
    DECLINED,
    AMBIGUOUS
}
