package su.selleria.borealisexpansion.shops

/** The shops selling and buying one item. */
data class ShopAnswer(
    val selling: List<ShopAnswerCard>,
    val buying: List<ShopAnswerCard>,
    val sellingTruncated: Boolean,
    val buyingTruncated: Boolean,
) {
    companion object {
        @JvmField
        val EMPTY = ShopAnswer(emptyList(), emptyList(), false, false)
    }
}
