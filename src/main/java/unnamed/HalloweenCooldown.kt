package unnamed

/** The attack cooldown the server gave with the last result, counted down in game ticks of real time. */
object HalloweenCooldown {
    private const val TICK_MILLIS = 50L

    private var endMillis = 0L

    fun activate(ticks: Int) {
        endMillis = System.currentTimeMillis() + maxOf(0, ticks) * TICK_MILLIS
    }

    fun isActive(): Boolean = value() > 0

    /** Remaining ticks, rounded up. */
    fun value(): Int = maxOf(0L, (endMillis - System.currentTimeMillis() + TICK_MILLIS - 1) / TICK_MILLIS).toInt()
}
