package su.selleria.borealisexpansion.market.api

import unnamed.DeliveryOutcome
import unnamed.TradeOrderResult

/** The answer to a bulk fill. */
internal typealias OrderResult = TradeOrderResult

/** The answer to a bulk collect. */
typealias ClaimResult = DeliveryOutcome
