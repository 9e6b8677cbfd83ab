package unnamed

/** An affix id with its low and high roll. */
internal class AffixRoll(
    val affixId: String,
    val rollLow: Int,
    val rollHigh: Int,
)
