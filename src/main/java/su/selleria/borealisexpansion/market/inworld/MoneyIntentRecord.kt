package su.selleria.borealisexpansion.market.inworld

/** A recorded money intent: its state and when it was created (epoch millis). */
class MoneyIntentRecord(var state: IntentState, val created: Long)
