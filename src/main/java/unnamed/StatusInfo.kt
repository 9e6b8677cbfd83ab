package unnamed

sealed class StatusInfo {
    object Idle : StatusInfo()

    object Loading : StatusInfo()

    class Loaded(val records: List<TradeLogRecord>) : StatusInfo()

    object Failed : StatusInfo()
}
