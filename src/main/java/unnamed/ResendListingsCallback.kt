/*
 * Wraps MarketService.resendListings as a UUID-taking function, delegating each call to the
 * receiver.
 */
package unnamed

import java.util.UUID

import su.selleria.borealisexpansion.market.MarketService

private class ResendListingsCallback(receiver: MarketService) : (UUID) -> Unit by (receiver::resendListings)
