package unnamed

import java.math.BigDecimal

/**
 * Группирует строки `LISTING`-ответа по коэффициенту в [ScaleGroup]
 * и считает по ним общую сумму и число. Учитываются только строки,
 * у которых [ListingQuota.isRemoved] истинно; пустые группы отбрасываются.
 */
class ListingGroups(
    val owner: ItemKey2,
    val endCursor: ItemKey2,
    rows: List<ListingQuota>,
) {
    /** Непустые группы, отсортированные по [ScaleGroup.scaleMax]. */
    val entries: List<ScaleGroup> = rows.filter { it.isRemoved }
        .groupBy { row -> row.ratio }
        .map { (ratio, quotas) -> ScaleGroup(owner, endCursor, ratio, quotas) }
        .filterNot { it.isEmpty }
        .sortedWith(
            object : Comparator<ScaleGroup> {
                // Groups are ordered by scaleMax only; sortedWith is stable, so groups with equal
                // maxima keep the order groupBy produced.
                override fun compare(a: ScaleGroup, b: ScaleGroup): Int = compareValues(a.scaleMax, b.scaleMax)
            },
        )

    /** Сумма [ScaleGroup.total] по всем группам. */
    val totalAmount: Long = entries.sumOf { it.total }

    /** Сумма [ScaleGroup.count] по всем группам. */
    val totalCount: Int = entries.sumOf { it.count }

    /** Первая группа или `null`, если групп нет. */
    val first: ScaleGroup? get() = entries.firstOrNull()
    /**
     * firstPay reads minBound and firstReceive reads scaleMax of the lowest group; both become
     * zero when there are no groups, so check isEmpty to tell the cases apart.
     */
    val firstPay: BigDecimal get() = first?.minBound ?: BigDecimal.ZERO
    val firstReceive: BigDecimal get() = first?.scaleMax ?: BigDecimal.ZERO
    val isEmpty: Boolean get() = entries.isEmpty()
    val hasMultipleGroups: Boolean get() = entries.size > 1
}
