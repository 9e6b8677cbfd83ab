package unnamed

/**
 * Single owner of the per-unit-price clamp for the market module.
 */
object PriceClamp {
    /** Upper bound on a single per-unit listing price — one billion. */
    const val MAX_PRICE = 1_000_000_000L

    /** One major price unit, in its minor units. */
    const val SCALE = 1_000L

    /** Largest fee ceiling, in minor units. */
    const val MAX_FEE = 4_000L

    /** Clamp a price to `[0, MAX_PRICE]`, coercing a null (no decoded price) to zero. */
    fun clamp(price: Long?): Long = (price ?: 0).coerceIn(0, MAX_PRICE)
}
