/*
 * Maps a trade response to translation keys with arguments plus a message type, then translates
 * each part and joins them with spaces. The translation check is a parameter of resolve, and
 * formatResult supplies HalloweenTexts.hasTranslation.
 */
package unnamed

object ResultFormatter {

    fun formatResult(response: TradeResponse): Pair<String, HalloweenScreen.MessageType> {
        val (parts, outcome) = resolve(response, HalloweenTexts::hasTranslation)
        return parts.joinToString(" ") { part -> HalloweenTexts.translate(part.key, *part.args.toTypedArray()) } to outcome
    }

    fun resolve(
        response: TradeResponse,
        hasTranslation: (String) -> Boolean,
    ): Pair<List<Part>, HalloweenScreen.MessageType> = when (response.status) {
        TradeStatus.ACCEPTED -> {
            // A null payload on an accepted response throws here.
            val payload = response.payload!!
            listOf(Part("gui.borealisexpansion.halloween.result.accepted", listOf(NumberFormatter.format(payload.rank)))) to HalloweenScreen.MessageType.SUCCESS
        }
        TradeStatus.DECLINED -> {
            val key = HalloweenTexts.getResultKey(response.reason)
            // Declined reasons whose key has no translation fall back to the ambiguous message.
            val resolved = if (hasTranslation(key)) key else "gui.borealisexpansion.halloween.result.ambiguous"
            listOf(Part(resolved)) to HalloweenScreen.MessageType.ERROR
        }
        // A null status is reported the same as AMBIGUOUS.
        TradeStatus.AMBIGUOUS,
        null -> listOf(Part("gui.borealisexpansion.halloween.result.ambiguous")) to HalloweenScreen.MessageType.ERROR
    }

    data class Part(val key: String, val args: List<Any> = emptyList())
}
