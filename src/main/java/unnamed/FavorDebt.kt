/*
 * Holds a commission amount, a balance and two flags as read-only values.
 */
package unnamed

class FavorDebt(
    val nextCommission: Long,
    val balance: Long,
    val moneyAvailable: Boolean,
    val movesBorealics: Boolean,
)
