/*
 * Works as a no-argument factory that returns MarketAnswer.Default on every call.
 */
package unnamed

private object GatewayFactory : () -> MarketAnswer {
    override fun invoke(): MarketAnswer = MarketAnswer.Default
}
