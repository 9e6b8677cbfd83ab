/*
 * Carries an affix id with two nullable integer bounds, lower and upper.
 */
package unnamed

class AffixRange(
    val affixId: String,
    val lower: Int?,
    val upper: Int?
)
