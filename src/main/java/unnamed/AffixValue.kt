/*
 * Holds an affix id, its integer value and whether that value is annulled.
 */
package unnamed

class AffixValue(val affixId: String, val value: Int, val annulled: Boolean)
