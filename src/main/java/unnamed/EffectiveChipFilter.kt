package unnamed

/**
 * The filter in effect after combining the active chips.
 */
data class EffectiveChipFilter(
    val whitelist: List<Row>,
    val blacklist: List<String>,
    val sellerQuery: String,
    val excludedFlags: List<String>,
    val requiredFlags: List<String>,
    val priceLower: Long?,
    val priceUpper: Long?,
) {
    /**
     * Both bounds are nullable, so a row can limit one side, both sides or neither.
     */
    data class Row(val affixId: String, val lower: Int?, val upper: Int?)
}
