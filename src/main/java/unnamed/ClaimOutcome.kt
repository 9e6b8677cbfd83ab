package unnamed

/** The answer to a bulk collect, as the collect's senders name it. */
typealias ClaimOutcome = DeliveryOutcome
