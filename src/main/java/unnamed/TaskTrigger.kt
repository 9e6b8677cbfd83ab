package unnamed

sealed class TaskTrigger(val action: MarketOperation) {
    class Success(action: MarketOperation, val chipListingId: Long, val amount: Long) : TaskTrigger(action)

    class Ambiguous(action: MarketOperation) : TaskTrigger(action)

    class Rejected(action: MarketOperation, val errorKey: String) : TaskTrigger(action)
}
