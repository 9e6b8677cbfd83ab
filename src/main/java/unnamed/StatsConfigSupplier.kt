package unnamed

import com.google.common.base.Supplier

/** Supplies a fresh default [StatsConfigHolder]. */
object StatsConfigSupplier : Supplier<StatsConfigHolder> {
    /**
     * Each call returns a new instance. Nothing is cached or shared.
     */
    override fun get(): StatsConfigHolder = StatsConfigHolder()
}
