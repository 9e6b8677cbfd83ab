/*
 * Reports whether two chip filters differ by equals; a null first one always differs.
 */
package unnamed

object FilterComparison {

    fun notEquals(first: EffectiveChipFilter?, second: EffectiveChipFilter): Boolean = first != second
}
