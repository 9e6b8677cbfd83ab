package unnamed

object ResultFormatter {

    fun formatResult(response: TradeResponse): Pair<String, HalloweenPanel.Outcome> {
        val (parts, outcome) = resolve(response, Translations::hasKey)
        return parts.joinToString(" ") { part -> Translations.translate(part.key, *part.args.toTypedArray()) } to outcome
    }

    fun resolve(
        response: TradeResponse,
        hasTranslation: (String) -> Boolean,
    ): Pair<List<Part>, HalloweenPanel.Outcome> = when (response.status) {
        TradeStatus.ACCEPTED -> {
            val payload = response.payload!!
            listOf(Part("gui.borealisexpansion.halloween.result.accepted", listOf(NumberFormatter.format(payload.rank)))) to HalloweenPanel.Outcome.SUCCESS
        }
        TradeStatus.DECLINED -> {
            val key = Translations.keyFor(response.reason)
            val resolved = if (hasTranslation(key)) key else "gui.borealisexpansion.halloween.result.ambiguous"
            listOf(Part(resolved)) to HalloweenPanel.Outcome.ERROR
        }
        TradeStatus.AMBIGUOUS,
        null -> listOf(Part("gui.borealisexpansion.halloween.result.ambiguous")) to HalloweenPanel.Outcome.ERROR
    }

    data class Part(val key: String, val args: List<Any> = emptyList())
}
