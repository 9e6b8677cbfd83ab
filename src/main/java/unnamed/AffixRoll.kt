package unnamed

/** An affix id with its low and high roll. */
class AffixRoll(
    val affixId: String,
    val rollLow: Int,
    val rollHigh: Int,
)
